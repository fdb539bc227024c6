package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

import com.sydenex.owner.model.BaseModel

class CommonOrderModel() : BaseModel() {

    val area: String? = null

    private var design_style: String? = null

    private var id: String? = null

    val order_amount: String? = null

    val status_msg: String? = null

    val city_name: String? = null
    val country_name: String? = null
    val village_name: String? = null
    val room_type: String? = null
    val background_img: String? = null


    companion object CREATOR : Parcelable.Creator<CommonOrderModel> {
        override fun createFromParcel(parcel: Parcel): CommonOrderModel {
            parcel.readInt()
            return CommonOrderModel()
        }

        override fun newArray(size: Int): Array<CommonOrderModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
