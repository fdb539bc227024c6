/*
 * Binds favorite goods into a single row layout of a load-more list, showing the goods image from
 * its URL plus the name and shop price as text.
 */
package com.sydenex.owner.view.account.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.account.model.FavoritesBean
import com.sydenex.view.widget.image.RatioImageView
import java.util.ArrayList

class FavoritesAdapter : BaseMultiItemQuickLoadMoreAdapter<FavoritesBean, BaseViewHolder>(ArrayList()) {

  init {
    addItemType(0, R.layout.item_favorites_view)
  }

  override fun convert(holder: BaseViewHolder, item: FavoritesBean) {
    val imageView = holder.getView<RatioImageView>(R.id.goodsImageView)
    imageView?.setImageUrl(item.goodsImg)
    holder.setText(R.id.goodsTitleTextView, item.goodsName)
    // The price is shown exactly as given, with no formatting or currency sign added here.
    holder.setText(R.id.goodsPriceTextView, item.shopPrice)
  }
}
