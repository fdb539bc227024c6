/*
 * Holds one inspection picture with thumbnail, image and original addresses, yet reports a fixed
 * drawable and a fixed 4 by 4 size through ImageItem.
 */
package com.sydenex.owner.view.inspection.model;

import com.sydenex.owner.R;

import app.core.listener.ImageItem;
import app.core.listener.ItemTypes;

public class HouseInspectionPictures implements ImageItem {
    /**
     * 缩略图地址
     */
    private String thumb_url;
    /**
     * 图片地址
     */
    private String img_url;
    /**
     * 原图
     */
    private String img_original;
    private String wp_image;

    @Override
    public Object getImage() {
        // Ignores the address fields and always returns the default icon resource.
        return R.drawable.icon_default;
    }

    @Override
    public float getHeight() {
        // Height and width both return 4, so the picture is always square, ratio 1.
        return 4;
    }

    @Override
    public float getWidth() {
        return 4;
    }

    @Override
    public int getItemType() {
        // The item type comes from ItemTypes.typeOf with this object.
        return ItemTypes.typeOf(this);
    }
}
