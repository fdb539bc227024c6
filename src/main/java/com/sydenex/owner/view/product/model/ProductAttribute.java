/*
 * Product attribute with a name, a list of value strings and the currently selected value. It is
 * both a single-type list item and Parcelable. Its parcel form is id, name, selected value, then
 * the string list, and reading and writing must keep that order.
 */
package com.sydenex.owner.view.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProductAttribute implements Parcelable, MultiItemEntity {
    private String id;
    private String attr_name;
    private String select_val;
    private List<String> list;

    public String getAttrName() {
        return attr_name;
    }

    public String getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getSelectVal() {
        return select_val;
    }

    @Override
    public int getItemType() {
        // Always returns 0, so every attribute is the same list item type.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.attr_name);
        dest.writeString(this.select_val);
        // A null list is written as a null marker, and createStringArrayList gives back null
        // rather than an empty list.
        dest.writeStringList(this.list);
    }

    public ProductAttribute() {
    }

    public ProductAttribute(Parcel in) {
        this.id = in.readString();
        this.attr_name = in.readString();
        this.select_val = in.readString();
        // Builds a new ArrayList from the parcel, so the restored object never shares a list with
        // the one that was written.
        this.list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ProductAttribute> CREATOR = new Parcelable.Creator<ProductAttribute>() {
        @Override
        public ProductAttribute createFromParcel(Parcel source) {
            return new ProductAttribute(source);
        }

        @Override
        public ProductAttribute[] newArray(int size) {
            return new ProductAttribute[size];
        }
    };
}
