/*
 * Describes one sign-in entry in a list: the worker, a text, its images and a nested list of
 * Comments. Most fields have private setters and take their values from JSON, but likeNum, isLike
 * and commentNum stay publicly settable, letting callers update the counts and like state in
 * place. Parcelling, in this class and in Comments, writes only the constant 1 and reads back a
 * fresh empty object.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SignInListModel : BaseModel(), MultiItemEntity {
    /**
     * Snake_case private fields without SerializedName, like worker_id, are matched by Gson to
     * JSON keys of the same name and have no accessors.
     */
    private var worker_id: String? = null
    private var update_time: String? = null
    var id: String? = null
        private set
    private var order_id: String? = null
    @SerializedName("worker_name") var workerName: String? = null
        private set
    @SerializedName("worker_type") var workerType: String? = null
        private set
    var avatar: String? = null
        private set
    @SerializedName("submit_time") var submitTime: String? = null
        private set
    private var clock_in_date: String? = null
    private var user_id: String? = null
    var content: String? = null
        private set
    @SerializedName("like_num") var likeNum : Int= 0
    /**
     * JvmName forces the Java accessors to getIsLike and setIsLike, where Kotlin would otherwise
     * name them isLike and setLike; the value is an int, 0 by default, not a boolean.
     */
    @SerializedName("is_like") @get:JvmName("getIsLike") @set:JvmName("setIsLike") var isLike = 0
    var images: List<String>? = null
        private set
    /**
     * Declared as ArrayList rather than List, unlike images, so the held list is of a mutable
     * type.
     */
    var comments: ArrayList<Comments>? = null
        private set
    @SerializedName("comment_num") var commentNum = 0
    override val itemType: Int
        get() = 0

    class Comments () : BaseModel() {
        private var record_id: String? = null
        var name: String ?= null
            private set
        @SerializedName("worker_type") var workerType: String? = null
            private set
        @SerializedName("add_time") var addTime : String ?= null
            private set
        private var user_id: String? = null
        var content : String ?=null
            private set
        var avatar: String? = null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Comments> = object : Parcelable.Creator<Comments> {

                /*实现从源中创建出新的实例的方法*/
                override fun createFromParcel(source: Parcel): Comments {
                    source.readInt()
                    return Comments()
                }

                override fun newArray(size: Int): Array<Comments?> = arrayOfNulls(size)


            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInListModel> = object : Parcelable.Creator<SignInListModel> {

            /*实现从源中创建出新的实例的方法*/
            override fun createFromParcel(source: Parcel): SignInListModel {
                source.readInt()
                return SignInListModel()
            }

            override fun newArray(size: Int): Array<SignInListModel?> = arrayOfNulls(size)


        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


}
