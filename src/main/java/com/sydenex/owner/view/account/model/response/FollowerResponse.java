/*
 * One page of followed users from a paged query: getList gives the entries and getMaxPage the page
 * limit, for deciding whether to load more.
 */
package com.sydenex.owner.view.account.model.response;

import com.sydenex.owner.view.account.model.FollowerBean;

import java.util.List;

public class FollowerResponse {

    private int currPage;
    private int maxPage;
    private int total;
    private List<FollowerBean> list;

    public List<FollowerBean> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
