/*
 * Carries one row of a multi-type sign-in detail list: itemType tells the adapter which layout to
 * use, while title, images and teams hold the row's content, reusing the nested Images and Teams
 * types of SignInDetailModel.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SignInDetailAdapterModel (override val itemType: Int = 0, var picType: Int = 0):  BaseModel(), MultiItemEntity {
    var title: String ?= null
    var images:  MutableList<SignInDetailModel.Images> ?= null
    var teams: MutableList<SignInDetailModel.Teams> ?= null
    companion object {
        const val TYPE_DESIGN = 1
        const val TYPE_BUILD  = 2
        const val TYPE_GUARANTEE = 3
        @JvmField
        val CREATOR: Parcelable.Creator<SignInDetailAdapterModel> = object : Parcelable.Creator<SignInDetailAdapterModel> {

            /*实现从源中创建出新的实例的方法*/
            override fun createFromParcel(source: Parcel): SignInDetailAdapterModel =
                SignInDetailAdapterModel(source.readInt())

            override fun newArray(size: Int): Array<SignInDetailAdapterModel?> = arrayOfNulls(size)


        }
    }

    /**
     * Only itemType is parcelled, so a row read back has picType 0 and null title, images and
     * teams; a new field must be written here and read back in createFromParcel in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemType)
    }



}
