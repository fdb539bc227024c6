/*
 * Holds one case card of the home page: article id, title, thumbnail address and its height and
 * width. The sizes are kept as strings, so callers must parse them before using them as numbers;
 * getItemType always returns 0.
 */
package com.sydenex.owner.view.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeCase implements MultiItemEntity {
    /**
     * 文章ID
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 图片高度
     */
    private String img_height;
    /**
     * 图片宽度
     */
    private String img_width;
    /**
     * 缩略图地址
     */
    private String image;

    /**
     * Publish time has no getter, so no caller can read it here.
     */
    private String add_time;

    public String getId() {
        return id;
    }



    public String getTitle() {
        return title;
    }



    public String getImgHeight() {
        return img_height;
    }

    public String getImgWidth() {
        return img_width;
    }




    public String getImage() {
        return image;
    }



    @Override
    public int getItemType() {
        return 0;
    }
}
