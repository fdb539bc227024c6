/*
 * Binds home records into a single row layout of a load-more list, showing a background image from
 * its URL with the village name as title and the house number below.
 */
package com.sydenex.owner.view.account.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.MyLoveHome
import com.sydenex.view.widget.circleview.RoundImageView
import java.util.ArrayList

class MyLoveHomeAdapter : BaseMultiItemQuickLoadMoreAdapter<MyLoveHome, BaseViewHolder>(ArrayList()) {

  init {
    addItemType(0, R.layout.item_myloverhome_view)
  }

  override fun convert(holder: BaseViewHolder, item: MyLoveHome) {
    val imageView = holder.getView<RoundImageView>(R.id.goodsImageView)
    // The view with the goodsImageView id holds the home's background image in this layout.
    imageView?.setImageUrl(item.backgroundImg)
    holder.setText(R.id.titleTextView, item.villageName)
    holder.setText(R.id.houseNoTextView, item.houseNo)
  }
}
