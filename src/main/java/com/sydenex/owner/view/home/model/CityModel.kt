/*
 * Holds one city entry for an indexable, multi-type list and makes it Parcelable. The index field
 * is the city name, so setIndexField overwrites cityName and getIndexField returns it. setPinyin
 * stores its value into cityPinyin.
 */
package com.sydenex.owner.view.home.model

import android.os.Parcel
import android.os.Parcelable
import app.widget.recycler.index.IndexableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CityModel(var cityId: String,
                     var cityName: String,
                     var cityPinyin: String,
                     override val itemType: Int): IndexableItem, MultiItemEntity, Parcelable {

    override fun setPinyin(pinyin: String) {
        cityPinyin = pinyin
    }

    override fun setIndexField(indexField: String) {
        cityName = indexField
    }

    override fun getIndexField(): String {
        return cityName
    }

    /**
     * Writes id, name, pinyin and then item type. createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityId)
        parcel.writeString(cityName)
        parcel.writeString(cityPinyin)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityModel> {
        /**
         * The non-null assertions throw if any of the three strings was read back as null.
         */
        override fun createFromParcel(parcel: Parcel): CityModel {
            return CityModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CityModel?> {
            return arrayOfNulls(size)
        }
    }
}
