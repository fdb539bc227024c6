/*
 * Holds one filter option, an id and a display value plus a mutable checked flag, and writes it to
 * and rebuilds it from a Parcel so it can be passed between components.
 */
package com.sydenex.owner.view.account.model

import android.os.Parcel
import android.os.Parcelable
import com.sydenex.owner.model.BaseModel

class OrderFilterModel(
  val id: String? = null,
  val value: String? = null,
  var isChecked: Boolean = false
) : BaseModel() {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(value)
    // The flag goes in as an int, 1 for true, and comes back true for any non-zero value;
    // createFromParcel must read id, value and flag in this same order.
    out.writeInt(if (isChecked) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OrderFilterModel> {
      override fun createFromParcel(source: Parcel): OrderFilterModel {
        return OrderFilterModel(source.readString(), source.readString(), source.readInt() != 0)
      }

      override fun newArray(size: Int): Array<OrderFilterModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
