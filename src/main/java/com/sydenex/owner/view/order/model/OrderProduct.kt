package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

import com.sydenex.owner.model.BaseModel

/**
 * @Description    订单详情 任务清单 子条目
 */
class OrderProduct() : BaseModel() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    private var goods_id: String? = null
     val goods_number: String? = null
     val shop_price: String? = null
     val goods_name: String? = null
     val goods_img: String? = null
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
