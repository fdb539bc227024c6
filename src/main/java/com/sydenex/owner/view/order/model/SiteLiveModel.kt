/*
 * Holds one site listing entry for a multi-type list, with fields mapped from snake_case JSON keys
 * and each setter private. Parcelling writes only the constant 1 and rebuilds an empty
 * SiteLiveModel, so none of these values survive it.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SiteLiveModel : BaseModel(),
    MultiItemEntity {
    var id: String? = null
        private set
    @SerializedName("background_img") var backgroundImg // 背景图
            : String? = null
        private set
    @SerializedName("village_name") var villageName // 小区名称
            : String? = null
        private set
    @SerializedName("room_type") var roomType // 房型
            : String? = null
        private set
    var area // 面积
            : String? = null
        private set
    @SerializedName("style_name") var styleName // 设计风格
            : String? = null
        private set
    @SerializedName("order_amount") var orderAmount // 合同价
            : String? = null
        private set
    /**
     * Without SerializedName, Gson binds this field to the JSON key design_style by its name; it
     * has no accessor, and the readable style text comes from styleName.
     */
    private var design_style: String? = null

    /**
     * Always 0, so every entry shares one adapter layout.
     */
    override val itemType: Int
        get() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteLiveModel> = object : Parcelable.Creator<SiteLiveModel> {
            /*实现从源中创建出新的实例的方法*/
            override fun createFromParcel(source: Parcel): SiteLiveModel {
                source.readInt()
                return SiteLiveModel()
            }
            override fun newArray(size: Int): Array<SiteLiveModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
