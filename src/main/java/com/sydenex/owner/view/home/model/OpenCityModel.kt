/*
 * Holds a nullable city id and name that can be read through getters but are only set when the
 * object is rebuilt from a Parcel.
 */
package com.sydenex.owner.view.home.model

import android.os.Parcel
import android.os.Parcelable
import com.sydenex.owner.model.BaseModel

/**
 * 开通城市
 */
class OpenCityModel: BaseModel() {
    private var city_id: String? = null
    private var city_name: String? = null

    fun getCityId() = city_id

    fun getCityName() = city_name

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int is written first, and createFromParcel reads and drops it before the two
        // strings, so both sides must keep this layout.
        dest.writeInt(1);
        dest.writeString(city_id)
        dest.writeString(city_name)
    }

    companion object CREATOR : Parcelable.Creator<OpenCityModel> {
        override fun createFromParcel(parcel: Parcel): OpenCityModel {
            parcel.readInt()
            val model = OpenCityModel()
            model.city_id = parcel.readString()
            model.city_name = parcel.readString()
            return model
        }

        override fun newArray(size: Int): Array<OpenCityModel?> {
            return arrayOfNulls(size)
        }
    }
}
