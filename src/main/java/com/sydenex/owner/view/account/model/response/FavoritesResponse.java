/*
 * One page of favorites from a paged query: getList gives the entries and getMaxPage the page
 * limit, for deciding whether more pages exist.
 */
package com.sydenex.owner.view.account.model.response;

import com.sydenex.owner.view.account.model.FavoritesBean;

import java.util.List;

public class FavoritesResponse {

    private int currPage;
    private int maxPage;
    private int total;
    private List<FavoritesBean> list;

    public List<FavoritesBean> getList() {
        return list;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
