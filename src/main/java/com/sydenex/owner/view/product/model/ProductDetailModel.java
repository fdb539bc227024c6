/*
 * Full product detail used both as a list item and as a Parcelable. It carries product fields, two
 * lists of Pictures, a list of ProductAttribute entries and a favorite flag. The Parcel
 * constructor rebuilds an instance by reading every field in exactly the order writeToParcel
 * writes them. The nested lists travel through the Pictures and ProductAttribute CREATORs. The
 * item type is set only from the parcel.
 */
package com.sydenex.owner.view.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailModel implements MultiItemEntity, Parcelable {
    private int itemType;
    private String id;
    private String goods_sn;
    private String goods_spu;
    private String goods_img;
    private String goods_name;
    private String goods_number;
    private String market_price;
    private String shop_price;
    private String is_on_sale;

    private float img_width;
    private float img_height;
    private String goods_id;
    /**
     * These lists start empty, but the Parcel constructor replaces them with whatever was written,
     * which is null if a null list was parceled.
     */
    private List<Pictures> goodsGallery = new ArrayList<Pictures>();
    private List<Pictures> goodsDescImg = new ArrayList<Pictures>();
    private String attr_id;
    private String attr_value;
    private List<ProductAttribute> attr_list;
    private int is_favorite;

    public List<ProductAttribute> getAttrList() {
        return attr_list;
    }

    public String getAttrValue() {
        return attr_value;
    }

    public List<Pictures> getGoodsDescImg() {
        return goodsDescImg;
    }

    public List<Pictures> getGoodsGallery() {
        return goodsGallery;
    }

    public String getGoodsId() {
        return goods_id;
    }

    public String getGoodsImg() {
        return goods_img;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getGoodsNumber() {
        return goods_number;
    }

    public String getIsOnSale() {
        return is_on_sale;
    }

    public String getShopPrice() {
        return shop_price;
    }

    /**
     * Only the exact value 1 counts as favorite; 0, 2 or -1 all return false.
     */
    public boolean isFavorite() {
        return is_favorite == 1;
    }

    public void setIsFavorite(int favorite) {
        is_favorite = favorite;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The read order must match writeToParcel field for field. Here goods_img comes after
     * shop_price, not in declaration order. Moving one read without moving the matching write
     * shifts every later value.
     */
    public ProductDetailModel(Parcel in) {
        itemType = in.readInt();
        id = in.readString();
        goods_sn = in.readString();
        goods_spu = in.readString();
        goods_name = in.readString();
        goods_number = in.readString();
        market_price = in.readString();
        shop_price = in.readString();
        goods_img = in.readString();
        is_on_sale = in.readString();
        img_width = in.readFloat();
        img_height = in.readFloat();
        goods_id = in.readString();
        // createTypedArrayList builds each element through the given CREATOR and returns null when
        // a null list was written.
        goodsGallery = in.createTypedArrayList(Pictures.CREATOR);
        goodsDescImg = in.createTypedArrayList(Pictures.CREATOR);
        attr_id = in.readString();
        attr_value = in.readString();
        attr_list = in.createTypedArrayList(ProductAttribute.CREATOR);
        is_favorite = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(id);
        dest.writeString(goods_sn);
        dest.writeString(goods_spu);
        dest.writeString(goods_name);
        dest.writeString(goods_number);
        dest.writeString(market_price);
        dest.writeString(shop_price);
        dest.writeString(goods_img);
        dest.writeString(is_on_sale);
        dest.writeFloat(img_width);
        dest.writeFloat(img_height);
        dest.writeString(goods_id);
        // writeTypedList stores a count and then each element through its own writeToParcel.
        // Pictures and ProductAttribute must therefore keep their own read and write orders in
        // step as well.
        dest.writeTypedList(goodsGallery);
        dest.writeTypedList(goodsDescImg);
        dest.writeString(attr_id);
        dest.writeString(attr_value);
        dest.writeTypedList(attr_list);
        dest.writeInt(is_favorite);
    }

    public static final Parcelable.Creator<ProductDetailModel> CREATOR = new Parcelable.Creator<ProductDetailModel>() {
        @Override
        public ProductDetailModel createFromParcel(Parcel source) {
            return new ProductDetailModel(source);
        }

        @Override
        public ProductDetailModel[] newArray(int size) {
            return new ProductDetailModel[size];
        }
    };
}
