/*
 * Carries the design-drawing section of an order: a title, image URLs and an img_type code read
 * from JSON. As a MultiItemEntity its item type is fixed, so a multi-type adapter treats every
 * instance as type 0.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

/**
 * @Description: 预售 阶段（设计图）
 */
class OrderDesignDrawingModel() : BaseModel(),MultiItemEntity {
    val title: String? = null
    val imgs: MutableList<String>? = null
    /**
     * img_type is separate from itemType and stays 0 when the key is missing.
     */
    @SerializedName("img_type") val imgType: Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDesignDrawingModel> {
        override fun createFromParcel(parcel: Parcel): OrderDesignDrawingModel {
            parcel.readInt()
            return OrderDesignDrawingModel()
        }

        override fun newArray(size: Int): Array<OrderDesignDrawingModel?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}
