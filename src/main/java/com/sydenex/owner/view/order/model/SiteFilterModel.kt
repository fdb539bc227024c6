/*
 * Holds the option lists for a site filter: rooms, areas, design styles and countries, each entry
 * an id and name pair whose JSON keys are mapped by SerializedName. Unlike the list models in this
 * package it does not implement MultiItemEntity. The outer class and all four nested classes
 * parcel the same way: writeToParcel writes the constant 1 and CREATOR reads one int and returns a
 * new empty instance, so ids and names are not carried across a parcel.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.sydenex.owner.model.BaseModel

class SiteFilterModel : BaseModel() {
    var room: List<Room>? = null
        private set
    var area: List<Area>? = null
        private set
    /**
     * The JSON key design_style maps to designStyle; the other three lists use their own field
     * names as keys.
     */
    @SerializedName("design_style") var designStyle: List<DesignStyle>? = null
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


    /**
     * The 1 written here is what CREATOR reads and discards; writing any field would require
     * reading it back in createFromParcel in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


    class Room : BaseModel() {
        @SerializedName("bedroom_id") var bedroomId: String? = null
            private set
        @SerializedName("bedroom_name") var bedroomName: String? = null
            private set

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {

                // The parameter is named in, which needs backticks because in is a Kotlin keyword;
                // it plays the same role as source in the other creators.
                override fun createFromParcel(`in`: Parcel): Room {
                    `in`.readInt()
                    return Room()
                }

                // Returns an array of size nulls for the framework to fill, as the
                // Parcelable.Creator contract asks.
                override fun newArray(size: Int): Array<Room?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Area, DesignStyle and Countries repeat Room's shape: two nullable strings read from JSON,
     * each with a private setter, and a parcel that holds no field values.
     */
    class Area : BaseModel() {
        @SerializedName("area_id") var areaId: String? = null
            private set
        @SerializedName("area_name") var areaName: String? = null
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
        @SerializedName("style_id") var styleId: String? = null
            private set
        @SerializedName("style_name") var styleName: String? = null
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
        @SerializedName("country_id") var countryId: String ?= null
            private set
        @SerializedName("country_name") var countryName:  String ?= null
            private set

        companion object {

            /**
             * Written in the expression-bodied form used by the outer class, yet it behaves as
             * Room's creator does: one int read, an empty Countries returned.
             */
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
