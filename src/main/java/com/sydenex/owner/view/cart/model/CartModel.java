/*
 * Represents one goods line in a shopping cart, shown as a list item and passed between components
 * in a Parcel. Besides goods data, it keeps display state: an item type, and two flags that mark
 * rounded top or bottom corners for the list. The item type starts at 1 and changes only when it
 * is read from a Parcel. The int flags is_buy and is_checked become booleans through comparison
 * with 1, and is_checked starts at 1 so a new line counts as checked.
 */
package com.sydenex.owner.view.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CartModel implements MultiItemEntity, Parcelable {
    /**
     * Starts at 1 and has no setter; only the Parcel constructor can change it.
     */
    private int itemType = 1;

    private boolean isBottomRoundRadius;
    private boolean isTopRoundRadius;

    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_number;
    private String market_price;
    private String shop_price;
    private int is_buy;
    private int is_on_sale;
    /**
     * Starts at 1, so every newly built line reads as checked until setChecked changes it.
     */
    private int is_checked = 1;

    public CartModel() {
    }

    /**
     * Builds a line from just an id and a quantity string. Every other field keeps its default, so
     * the item type is 1 and the line is checked.
     */
    public CartModel(String goods_id, String goods_number) {
        this.goods_id = goods_id;
        this.goods_number = goods_number;
    }

    public CartModel(Parcel in) {
        itemType = in.readInt();
        // Booleans travel as a byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        isBottomRoundRadius = in.readByte() != 0;
        isTopRoundRadius = in.readByte() != 0;
        goods_id = in.readString();
        goods_name = in.readString();
        goods_img = in.readString();
        goods_number = in.readString();
        market_price = in.readString();
        shop_price = in.readString();
        is_buy = in.readInt();
        is_on_sale = in.readInt();
        is_checked = in.readInt();
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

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

    public String getShopPrice() {
        return shop_price;
    }

    public boolean isBottomRoundRadius() {
        return isBottomRoundRadius;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isBuy() {
        // Only 1 means true; 0, 2 or any other value gives false.
        return is_buy == 1;
    }

    public boolean isChecked() {
        return is_checked == 1;
    }

    public boolean isTopRoundRadius() {
        return isTopRoundRadius;
    }

    public void setBottomRoundRadius(boolean bottomRoundRadius) {
        isBottomRoundRadius = bottomRoundRadius;
    }

    public void setGoodsNumber(String goods_number) {
        this.goods_number = goods_number;
    }

    /**
     * Takes an int, not a boolean; only 1 makes isChecked true, so setChecked(2) reads as
     * unchecked.
     */
    public void setChecked(int is_checked) {
        this.is_checked = is_checked;
    }

    public void setTopRoundRadius(boolean topRoundRadius) {
        isTopRoundRadius = topRoundRadius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor field for field, including the two
        // booleans written as bytes.
        dest.writeInt(itemType);
        dest.writeByte((byte) (isBottomRoundRadius ? 1 : 0));
        dest.writeByte((byte) (isTopRoundRadius ? 1 : 0));
        dest.writeString(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_img);
        dest.writeString(goods_number);
        dest.writeString(market_price);
        dest.writeString(shop_price);
        dest.writeInt(is_buy);
        dest.writeInt(is_on_sale);
        dest.writeInt(is_checked);
    }

}
