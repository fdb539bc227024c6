/*
 * Builds a three-level expandable tree for a list adapter. The top node holds a title and a total
 * amount, the middle nodes hold work types, and each leaf carries one OrderProduct. Callers fill
 * childNode at each level themselves. The top level starts collapsed and the middle level starts
 * expanded.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * @Description    任务清单（大标题）
 */

class OrderCostFirstNode(): BaseExpandNode(),Parcelable {
    //标题
    var title: String? = null
    var totalAmount: String? = null
    /**
     * Overridden as a nullable var so the children list can be assigned after construction; null
     * means no children.
     */
    override var childNode: MutableList<BaseNode>?=null

    init {
        //默认不展开
        isExpanded = false
    }


    //二级节点（工种清单）
     class OrderCostSecondNode : BaseExpandNode() {
        var workTypeName: String? = null
        override var childNode: MutableList<BaseNode>?=null
        //默认展开
        init {
            isExpanded = true
        }
    }
    //三级节点（具体项目数据）
     class OrderCostThirdNode : BaseExpandNode()  {

        //业务数据
        var orderProduct: OrderProduct? = null
        /**
         * Fixed at null, so a product entry never has children and always stays a leaf.
         */
        override val childNode: MutableList<BaseNode>? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<OrderCostFirstNode> {
        override fun createFromParcel(parcel: Parcel): OrderCostFirstNode {
            parcel.readInt()
            return OrderCostFirstNode()
        }

        override fun newArray(size: Int): Array<OrderCostFirstNode?> {
            return arrayOfNulls(size)
        }
    }
}
