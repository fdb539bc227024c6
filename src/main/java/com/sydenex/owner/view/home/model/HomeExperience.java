/*
 * Holds one owner experience card of the home page with id, title, cover image address and the
 * cover size. Height and width stay strings that callers parse themselves, and the publish time
 * has no getter; getItemType always reports 0.
 */
package com.sydenex.owner.view.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description: 业主经验
 *
 * id:业主经验ID
 * title:业主经验标题
 * img_height:业主经验封面图高
 * img_width:业主经验封面图宽
 * image:业主经验封面图地址
 * add_time:业主经验发布时间
 */
public class HomeExperience implements MultiItemEntity {
    private String id;
    private String title;
    private String img_height;
    private String img_width;
    private String image;
    /**
     * Read by nothing in this class.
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
