/*
 * Models one cell in a picture grid, which is either the add button or a photo, told apart by
 * type. Each cell holds a path and a separate image URL.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

import com.sydenex.owner.model.BaseModel

class ShowPicModel(val path: String?,
                        val type: Int)
    : BaseModel() {

    var imageUrl: String = ""

    companion object {
        const val ITEM_TYPE_ADD = 0
        const val ITEM_TYPE_PHOTO = 1

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowPicModel> = object : Parcelable.Creator<ShowPicModel> {
            override fun createFromParcel(source: Parcel): ShowPicModel = ShowPicModel(source.readString(), source.readInt()).apply {
                // Read last to match the write order; a null string becomes an empty URL.
                imageUrl = source.readString() ?: ""
            }
            override fun newArray(size: Int): Array<ShowPicModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dist: Parcel, flags: Int) {
        dist.writeString(path)
        dist.writeInt(type)
        dist.writeString(imageUrl)
    }
}
