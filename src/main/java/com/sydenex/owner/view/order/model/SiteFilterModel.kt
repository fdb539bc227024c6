package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable
import com.sydenex.owner.model.BaseModel

class SiteFilterModel : BaseModel() {
    var room: List<Room>? = null
        private set
    var area: List<Area>? = null
        private set
    var design_style: List<DesignStyle>? = null
        private set
    var countries: List<Countries>? = null
        private set

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteFilterModel> = object : Parcelable.Creator<SiteFilterModel> {

            /*实现从源中创建出新的实例的方法*/
            override fun createFromParcel(source: Parcel): SiteFilterModel {
                source.readInt()
                return SiteFilterModel()
            }

            override fun newArray(size: Int): Array<SiteFilterModel?> = arrayOfNulls(size)


        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


    class Room : BaseModel() {
        var bedroom_id: String? = null
            private set
        var bedroom_name: String? = null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {

                override fun createFromParcel(`in`: Parcel): Room {
                    `in`.readInt()
                    return Room()
                }

                override fun newArray(size: Int): Array<Room?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class Area : BaseModel() {
        var area_id: String? = null
            private set
        var area_name: String? = null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Area> = object : Parcelable.Creator<Area> {

                override fun createFromParcel(`in`: Parcel): Area {
                    `in`.readInt()
                    return Area()
                }

                override fun newArray(size: Int): Array<Area?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class DesignStyle : BaseModel() {
        var style_id: String? = null
            private set
        var style_name: String? = null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DesignStyle> = object : Parcelable.Creator<DesignStyle> {

                override fun createFromParcel(`in`: Parcel): DesignStyle {
                    `in`.readInt()
                    return DesignStyle()
                }

                override fun newArray(size: Int): Array<DesignStyle?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


    }

    class Countries : BaseModel() {
        var country_id: String ?= null
            private set
        var country_name:  String ?= null
            private set

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Countries> = object : Parcelable.Creator<Countries> {
                /*实现从源中创建出新的实例的方法*/
                override fun createFromParcel(source: Parcel): Countries {
                    source.readInt()
                    return Countries()
                }

                override fun newArray(size: Int): Array<Countries?> = arrayOfNulls(size)


            }

        }


        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }


    }


}
