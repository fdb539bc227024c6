/*
 * Single-type list item holding one suggested search keyword.
 */
package com.sydenex.owner.view.product.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchAutocomplete implements MultiItemEntity {
    private String keyword;
    /**
     * No shown code assigns this field, so isShowHistory returns false for instances built here.
     */
    private boolean isShowHistory;

    public SearchAutocomplete(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isShowHistory() {
        return isShowHistory;
    }
}
