/*
 * Describes a cost breakdown: a title, a total and a list of work types, each with its products.
 * Its nesting matches the OrderCostFirstNode tree: title and total for the top level, WorkerTypes
 * for the middle level, and each OrderProduct for a leaf. As a MultiItemEntity it always reports
 * item type 0.
 */
package com.sydenex.owner.view.order.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sydenex.owner.model.BaseModel

class SignInCostModel() : BaseModel(), MultiItemEntity {

    val title: String? = null
    /**
     * Kept as a string from total_amount, the same type as OrderCostFirstNode.totalAmount.
     */
    @SerializedName("total_amount") val totalAmount: String? = null
    @SerializedName("worker_types") val workerTypes: MutableList<WorkerTypes>? = null

    companion object CREATOR : Parcelable.Creator<SignInCostModel> {
        override fun createFromParcel(parcel: Parcel): SignInCostModel {
            parcel.readInt()
            return SignInCostModel()
        }

        override fun newArray(size: Int): Array<SignInCostModel?> {
            return arrayOfNulls(size)
        }
    }

    override val itemType: Int
        get() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * One work-type group: its name from work_type_name and the products under it. The products
     * list stays null when the key is absent.
     */
    class WorkerTypes() : BaseModel() {
        @SerializedName("work_type_name") val workTypeName: String? = null
        val products: MutableList<OrderProduct>? = null

        companion object CREATOR : Parcelable.Creator<WorkerTypes> {
            override fun createFromParcel(parcel: Parcel): WorkerTypes {
                parcel.readInt()
                return WorkerTypes()
            }

            override fun newArray(size: Int): Array<WorkerTypes?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

}
