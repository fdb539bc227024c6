package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SignInListModel : BaseModel(), MultiItemEntity {
    private var worker_id: String? = null
    private var update_time: String? = null
    var id: String? = null
        private set
    private var order_id: String? = null
    var worker_name: String? = null
        private set
    var worker_type: String? = null
        private set
    var avatar: String? = null
        private set
    var submit_time: String? = null
        private set
    private var clock_in_date: String? = null
    private var user_id: String? = null
    var content: String? = null
        private set
    var like_num : Int= 0
    var is_like = 0
    var images: List<String>? = null
        private set
    var comments: ArrayList<Comments>? = null
        private set
    var comment_num = 0
    override val itemType: Int
        get() = 0

    class Comments () : BaseModel() {
        private var record_id: String? = null
        var name: String ?= null
            private set
        var worker_type: String? = null
            private set
        var add_time : String ?= null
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
