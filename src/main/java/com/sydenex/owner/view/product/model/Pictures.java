/*
 * Picture entry for an image list that pairs an image string with its pixel size. It is Parcelable
 * so it can be passed between Android components, and writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.sydenex.owner.view.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.listener.ImageItem;
import app.core.listener.ItemTypes;

public class Pictures implements ImageItem, Parcelable {
    private String goods_id;
    private String goods_img;
    private int img_width;
    private int img_height;

    @Override
    public int getItemType() {
        return ItemTypes.typeOf(this);
    }

    @Override
    public float getWidth() {
        // A zero or negative width becomes 1, so callers always get a positive size. For example,
        // 0 or -5 give 1.0f, while 640 gives 640.0f.
        return img_width > 0 ? img_width : 1;
    }

    @Override
    public float getHeight() {
        return img_height > 0 ? img_height : 1;
    }

    @Override
    public Object getImage() {
        return goods_img;
    }

    public String getGoodsImg() {
        return goods_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_img);
        dest.writeInt(this.img_width);
        dest.writeInt(this.img_height);
    }

    public Pictures() {
    }

    public Pictures(Parcel in) {
        this.goods_id = in.readString();
        this.goods_img = in.readString();
        this.img_width = in.readInt();
        this.img_height = in.readInt();
    }

    public static final Parcelable.Creator<Pictures> CREATOR = new Parcelable.Creator<Pictures>() {
        @Override
        public Pictures createFromParcel(Parcel source) {
            return new Pictures(source);
        }

        @Override
        public Pictures[] newArray(int size) {
            return new Pictures[size];
        }
    };
}
