/*
 * Holds the recipient details for a paid order: name, phone, time added and delivery address. It
 * passes them between components as a Parcelable.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

data class OrderPayDone(val full_name: String,
                        val phone: String,
                        private val add_time: String,
                        val receive_address: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderPayDone> {
        override fun createFromParcel(parcel: Parcel): OrderPayDone {
            // Reads the four strings in the order writeToParcel writes them. Every property is
            // non-null, so a null read throws through !!.
            return OrderPayDone(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderPayDone?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Includes the private add_time, so the text shows all four fields.
     */
    override fun toString(): String {
        return "OrderPayDone(full_name='$full_name', phone='$phone', add_time='$add_time', receive_address='$receive_address')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(full_name)
        out.writeString(phone)
        out.writeString(add_time)
        out.writeString(receive_address)
    }
}
