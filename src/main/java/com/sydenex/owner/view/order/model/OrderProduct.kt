/*
 * Describes one product in an order's task list: number, price, name and image, read from JSON
 * keys mapped through SerializedName. OrderCostThirdNode and SignInCostModel.WorkerTypes both hold
 * it.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import com.sydenex.owner.model.BaseModel

/**
 * @Description    订单详情 任务清单 子条目
 */
class OrderProduct() : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * goods_id and goods_sn are private and have no accessor in this class, so other code cannot
     * read them through it.
     */
    private var goods_id: String? = null
    @SerializedName("goods_number") val goodsNumber: String? = null
    @SerializedName("shop_price") val shopPrice: String? = null
    @SerializedName("goods_name") val goodsName: String? = null
    @SerializedName("goods_img") val goodsImg: String? = null
    private var goods_sn: String? = null

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            parcel.readInt()
            return OrderProduct()
        }

        override fun newArray(size: Int): Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }


}
