/*
 * Carries the guarantee-card section of an order: a title, text content, image URLs and a validity
 * period, all nullable and read from JSON. As a MultiItemEntity it always reports item type 0, the
 * same value OrderDesignDrawingModel reports.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

/**
 * @Description    质保 阶段（质保卡）
 */
class OrderGuaranteeDrawingModel() : BaseModel(),MultiItemEntity{

    val title: String? = null
    val content: String? = null
    val imgs: MutableList<String>? = null
    /**
     * Kept as the raw string from the validity_period key, not parsed into a date.
     */
    @SerializedName("validity_period") val validityPeriod: String? = null

    companion object CREATOR : Parcelable.Creator<OrderGuaranteeDrawingModel> {
        override fun createFromParcel(parcel: Parcel): OrderGuaranteeDrawingModel {
            parcel.readInt()
            return OrderGuaranteeDrawingModel()
        }

        override fun newArray(size: Int): Array<OrderGuaranteeDrawingModel?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}
