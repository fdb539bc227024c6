/*
 * Represents one refund reason: an id, the text shown in a picker and an item type for a
 * multi-type list. The same object therefore serves both widgets and can be parcelled.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.contrarywind.interfaces.IPickerViewData

data class RefundReason(val reason_id: String,
                        val reason_val: String,
                        override val itemType: Int) : Parcelable, MultiItemEntity, IPickerViewData {

    /**
     * The picker displays the reason text, not the id.
     */
    override fun getPickerViewText() = reason_val

    companion object CREATOR : Parcelable.Creator<RefundReason> {
        override fun createFromParcel(parcel: Parcel): RefundReason {
            return RefundReason(parcel)
        }

        override fun newArray(size: Int): Array<RefundReason?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the id, text and item type in the order writeToParcel writes them; a null string
     * throws through !!.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dist: Parcel, flags: Int) {
        dist.writeString(reason_id)
        dist.writeString(reason_val)
        dist.writeInt(itemType)
    }
}
