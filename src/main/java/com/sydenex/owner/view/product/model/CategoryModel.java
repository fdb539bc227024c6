/*
 * Category node for a tree list. A category may hold sub-categories, which getChildNode hands out
 * as its children. Its item type is set at construction or later through setItemType.
 */
package com.sydenex.owner.view.product.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel extends BaseNode implements MultiItemEntity {
    private String id;
    private String cate_name;
    private String cate_img;
    private String parent_id;
    private List<CategoryModel> sub_list;

    /**
     * Stays 0 unless the int constructor or setItemType changes it.
     */
    private int itemType = 0;

    public CategoryModel() {
    }

    public CategoryModel(int itemType) {
        this.itemType = itemType;
    }

    public String getCateImg() {
        return cate_img;
    }

    public String getCateName() {
        return cate_name;
    }

    public String getId() {
        return id;
    }

    public List<CategoryModel> getSubList() {
        return sub_list;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new list on each call, so a caller that edits the result leaves sub_list
        // untouched. A null sub_list yields an empty list, not null.
        return sub_list == null ? new ArrayList<>() : new ArrayList<>(sub_list);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
