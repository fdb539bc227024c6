/*
 * Holds an order's shipping details: carrier name, goods image, tracking number and ship time. All
 * of them are nullable, and the object carries them across components as a Parcelable.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description    物流信息
 */
data class ShopInfo(
        val ship_name: String?,
        val goods_img: String?,
        val ship_no: String?,
        val ship_time: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShopInfo> {
        override fun createFromParcel(parcel: Parcel): ShopInfo {
            return ShopInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShopInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Nulls are kept, since no
     * value is forced non-null.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dist: Parcel, flags: Int) {
        dist.writeString(ship_name)
        dist.writeString(goods_img)
        dist.writeString(ship_no)
        dist.writeString(ship_time)
    }
}
