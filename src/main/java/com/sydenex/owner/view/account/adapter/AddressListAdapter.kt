/*
 * Binds address records into one row layout of a load-more list, joining the region parts into a
 * single line and exposing delete, default and select taps. The row and the checkbox each get a
 * listener built from this adapter and the row's position at bind time. editable and selectedId
 * are state the caller sets; the list must be rebound to change checkbox visibility and which row
 * is checked.
 */
package com.sydenex.owner.view.account.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.AddressBean
import app.account.adapter.listener.AddressItemClickHandler
import app.account.adapter.listener.AddressItemClickListener
import app.core.ext.setViewChecked
import app.core.ext.setViewClickListener
import java.util.ArrayList

class AddressListAdapter : BaseMultiItemQuickLoadMoreAdapter<AddressBean, BaseViewHolder>(ArrayList()) {

  companion object {
    const val DEFAULT_VIEW_TYPE = 0
  }

  init {
    addItemType(DEFAULT_VIEW_TYPE, R.layout.item_address_view)
    // Registering these ids routes taps on the delete and default buttons to the base adapter's
    // child-click callback, while the row and checkbox get their own listeners in convert.
    addChildClickViewIds(R.id.deleteAddressText)
    addChildClickViewIds(R.id.editDefaultText)
  }

  var editable = false

  @JvmField
  var selectedId = ""

  override fun convert(holder: BaseViewHolder, item: AddressBean) {
    // Captured at bind time, so both listeners below keep this position until the row is bound
    // again.
    val adapterPosition = holder.adapterPosition

    holder.setText(R.id.fullNameTextView, item.fullName)
    holder.setText(R.id.phoneTextView, item.phone)
    holder.setVisible(R.id.defaultTagTextView, item.isDefault)
    // Parts are appended with no separator, so a province, city and house number come out as one
    // run-on string.
    val builder = StringBuilder()
    builder.append(item.provinceName)
    builder.append(item.cityName)
    builder.append(item.countyName)
    builder.append(item.villageName)
    builder.append(item.houseNo)
    holder.setText(R.id.areaTextView, builder.toString())

    val addressLayout = holder.getView<View>(R.id.addressLayout)
    addressLayout.setOnClickListener(AddressItemClickHandler(this, adapterPosition))

    holder.setGone(R.id.selectCheckBox, !editable)
    // Every row whose id equals selectedId is checked; the checkbox is gone entirely unless
    // editable.
    holder.setViewChecked(R.id.selectCheckBox, selectedId == item.id)
    holder.setViewClickListener(
            R.id.selectCheckBox,
            AddressItemClickListener(this, adapterPosition)
    )
  }
}
