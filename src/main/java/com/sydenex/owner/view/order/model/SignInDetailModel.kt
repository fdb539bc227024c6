/*
 * Models sign-in detail data as two lists, images and teams, whose entries Gson fills from JSON,
 * with SerializedName mapping role_name and worker_name onto the Teams properties. All three
 * classes share one parcel round trip: writeToParcel writes the constant 1, and its CREATOR reads
 * that one int back, discards it and returns a new empty instance, so no field value survives
 * parcelling.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SignInDetailModel : BaseModel(),MultiItemEntity {
    var images: List<Images>? = null
        private set
    var teams: List<Teams>? = null
        private set
    /**
     * Fixed at 0, so every instance reports the same item type to a multi-type adapter.
     */
    override val itemType: Int
        get() = 0

    class Images : BaseModel() {
        var img:  String ?= null
            private  set
        var title : String ?= null
            private  set
        /**
         * img_name and order_id keep snake_case names because, without SerializedName, Gson
         * matches JSON keys to the field names exactly as written.
         */
        private var img_name: String? = null
        private var order_id: String? = null
        var type = 0
            private set

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
                /*实现从源中创建出新的实例的方法*/
                override fun createFromParcel(source: Parcel): Images {
                    // The int read here is the 1 written by writeToParcel; reading it keeps the
                    // parcel position in step with what was written.
                    source.readInt()
                    return Images()
                }
                override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }
    class Teams : BaseModel() {
        var avatar: String? = null
            private set
        @SerializedName("role_name") var roleName  : String ?= null
            private set
        @SerializedName("worker_name") var workerName : String ?= null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Teams> = object : Parcelable.Creator<Teams> {

                /*实现从源中创建出新的实例的方法*/
                override fun createFromParcel(source: Parcel): Teams {
                    source.readInt()
                    return Teams()
                }

                override fun newArray(size: Int): Array<Teams?> = arrayOfNulls(size)


            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInDetailModel> = object : Parcelable.Creator<SignInDetailModel> {

            /*实现从源中创建出新的实例的方法*/
            override fun createFromParcel(source: Parcel): SignInDetailModel {
                source.readInt()
                return SignInDetailModel()
            }

            override fun newArray(size: Int): Array<SignInDetailModel?> = arrayOfNulls(size)


        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


}
