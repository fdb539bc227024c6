/*
 * Binds a multi-type list of AdapterBean rows into three layouts: a full-width header image, a
 * title and text block, and graphic entries with an optional title, text, link and image. The init
 * block maps each AdvItemType id to its layout. convert switches on the holder's view type and
 * casts the row's value to AdvDetailModel for the first two types, or to AdvGraphicModel for the
 * third. Each image's height is the model's height-to-width ratio times the width the image gets.
 */
package com.sydenex.owner.view.cases.adapter

import android.graphics.Color
import android.widget.ImageView
import app.core.util.dpToPxFromInt
import app.core.util.dpToPxFromSource
import app.cases.link.AdvDetailLinkClickListener
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.cases.model.AdvDetailModel
import com.sydenex.owner.view.cases.model.AdvGraphicModel
import com.sydenex.owner.view.cases.model.AdvItemType
import com.sydenex.view.widget.image.RatioImageView

class AdvDetailAdapter : BaseMultiItemQuickAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList()) {

    /**
     * This is read once, when the adapter is built, so every row is sized for the screen width at
     * that moment.
     */
    private val screenWidth = StringUtils.screenWidth()
    private val gap12dp = dpToPxFromSource(12f)

    init {
        addItemType(AdvItemType.TYPE_SCROLL_IMAGE, R.layout.item_case_detail_1)
        addItemType(AdvItemType.TYPE_CASE_INFO, R.layout.item_case_detail_2)
        addItemType(AdvItemType.TYPE_CASE_GRAPHIC, R.layout.item_case_detail_3)
    }

    /**
     * Each branch's cast needs the row's value to match its view type, or a ClassCastException is
     * thrown. A view type outside the three ids binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        when (holder.itemViewType) {
            AdvItemType.TYPE_SCROLL_IMAGE -> {
                val result = item.value as AdvDetailModel
                val ivImage = holder.getView<RatioImageView>(R.id.ivImage)
                // For example, a 750 by 500 image gives a ratio of about 0.667, so on a 1080 px
                // screen 720 is passed to ratioHeight. A missing size falls back to a ratio of 1.
                val targetImageHeight = StringUtils.ratioHeight(result.imageRatio * screenWidth)
                StringUtils.setImageSize(holder, R.id.ivImage, screenWidth, targetImageHeight)
                ivImage?.setScaleType(ImageView.ScaleType.CENTER_CROP)
                StringUtils.setViewGone(ivImage, result.image.isNullOrEmpty())
                ivImage?.loadImage(result.image, screenWidth, targetImageHeight)
            }

            AdvItemType.TYPE_CASE_INFO -> {
                val result = item.value as AdvDetailModel
                holder.setGone(R.id.tvTitle, result.title.isNullOrEmpty())
                holder.setText(R.id.tvTitle, result.title)
                holder.setGone(R.id.tvDescription, result.content.isNullOrEmpty())
                holder.setText(R.id.tvDescription, result.content)
            }

            AdvItemType.TYPE_CASE_GRAPHIC -> {
                val result = item.value as AdvGraphicModel
                val titleEmpty = result.title.isNullOrEmpty()   // true 表示为空
                val descEmpty = result.content.isNullOrEmpty()  // true 表示为空
                val imageEmpty = result.image.isNullOrEmpty()   // true 表示为空

                holder.setGone(R.id.tvGraphicTitle, titleEmpty)
                holder.setText(R.id.tvGraphicTitle, result.title)
                holder.setGone(R.id.tvGraphicDescription, descEmpty)
                holder.setText(R.id.tvGraphicDescription, result.content)
                // Without a url, the description gets a fixed color and a null link listener. With
                // a url, it gets a listener that holds this adapter and the url.
                if (result.url.isNullOrEmpty()) {
                    holder.setTextColor(R.id.tvGraphicDescription, Color.parseColor("#666666"))
                    StringUtils.setLinkClick(holder, R.id.tvGraphicDescription, null)
                } else {
                    StringUtils.setLinkClick(holder, R.id.tvGraphicDescription, AdvDetailLinkClickListener(this, result.url))
                }
                // The image block sits flush at the top when the title and description are both
                // hidden, and 19dp below them otherwise.
                StringUtils.setTopMargin(holder, R.id.flGraphicImage, if (titleEmpty && descEmpty) NO_MARGIN else dpToPxFromInt(19))
                holder.setGone(R.id.flGraphicImage, imageEmpty)

                val ivImage = holder.getView<RatioImageView>(R.id.ivGraphicImage)
                // Twice the 12dp gap is removed to match the 12dp left and right offsets that
                // AdvItemDecoration gives graphic rows. If the gap is 36 px, a 1080 px screen
                // gives a width of 1008.
                val targetWidth = screenWidth - gap12dp * 2
                val targetImageHeight = StringUtils.ratioHeight(result.imageRatio * targetWidth)
                StringUtils.setImageSize(holder, R.id.ivGraphicImage, targetWidth, targetImageHeight)
                ivImage?.setScaleType(ImageView.ScaleType.CENTER_CROP)
                ivImage?.loadImage(result.image, targetWidth, targetImageHeight)
            }
        }
    }

    companion object {
        const val NO_MARGIN = 0
    }

}
