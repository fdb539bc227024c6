/*
 * Describes one order as a list entry, read from JSON whose snake_case keys map to the camelCase
 * properties through SerializedName. Every property is nullable and starts as null, so a missing
 * key leaves a null.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import com.sydenex.owner.model.BaseModel

class CommonOrderModel() : BaseModel() {

    val area: String? = null

    /**
     * design_style and id are private and have no accessor in this class, so outside code cannot
     * read them from it.
     */
    private var design_style: String? = null

    private var id: String? = null

    /**
     * The amount arrives as a string, not a number, so callers format or parse it themselves.
     */
    @SerializedName("order_amount") val orderAmount: String? = null

    @SerializedName("status_msg") val statusMsg: String? = null

    @SerializedName("city_name") val cityName: String? = null
    @SerializedName("country_name") val countryName: String? = null
    @SerializedName("village_name") val villageName: String? = null
    @SerializedName("room_type") val roomType: String? = null
    @SerializedName("background_img") val backgroundImg: String? = null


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
