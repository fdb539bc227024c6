/*
 * Minimal Parcelable base that writes a single int marker, DEFAULT_VALUE, and rebuilds a fresh
 * BaseModel when read back.
 */
package com.sydenex.owner.model

import android.os.Parcel
import android.os.Parcelable

open class BaseModel : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(DEFAULT_VALUE)
    }

    companion object {
        const val DEFAULT_VALUE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel?> =
            object : Parcelable.Creator<BaseModel?> {
                override fun createFromParcel(input: Parcel): BaseModel {
                    // The marker is read so the parcel position moves past the int written in
                    // writeToParcel. Any value it holds yields the same new empty model.
                    val index = input.readInt()

                    val model = BaseModel()

                    return when (index) {
                        DEFAULT_VALUE -> model
                        else -> model
                    }
                }

                override fun newArray(size: Int): Array<BaseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
