/*
 * Renders a product detail page as a list of AdapterBean rows. A row's item type picks both its
 * layout and the type its value is cast to. Seven types are registered, but convert binds only
 * four: 11 (picture pager), 13 (name and price), 14 (a string) and 17 (a detail image at screen
 * width). Rows of the other types show their layouts with nothing bound. screenWidth is read once
 * and sizes both the pager and the detail images.
 */
package com.sydenex.owner.view.product.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.pager.SlopePagerAdapter
import app.product.listener.PicturePageIndicatorListener
import app.product.listener.PicturePreviewClickListener
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.Pictures
import com.sydenex.owner.view.product.model.ProductDetailModel
import com.sydenex.view.widget.SlopeViewPager
import com.sydenex.view.widget.image.RatioImageView
import java.text.MessageFormat
import java.util.ArrayList

/** 商品详情数据展示适配器 */
class ProductDetailAdapter(val mContext: Context) :
    BaseMultiItemQuickAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList()) {

    /**
     * Captured when the adapter is created and reused for every pager and image size below.
     */
    private val screenWidth: Int = StringUtils.screenWidth()

    init {

        addItemType(11, R.layout.item_product_detail_banner)
        addItemType(12, 2131493045)
        addItemType(13, R.layout.item_product_detail_title)
        addItemType(14, R.layout.item_product_detail_attr)
        addItemType(15, 2131493047)
        addItemType(16, R.layout.item_product_detail_label)
        addItemType(17, R.layout.item_product_detail_image)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        val itemLayout = holder.itemViewType

        when (itemLayout) {

            //店铺名称
            14 -> {
                // For this type the value has to be a String; any other type throws
                // ClassCastException at the cast.
                holder.setText(R.id.tvProductAttr, item.value as String)
            }

            //头部商品信息
            13 -> {
                val product = item.value as ProductDetailModel
                holder.setText(R.id.tv_product_title, product.goodsName)
                holder.setText(R.id.tvPrice, "￥${product.shopPrice}")
            }

            //商品头部图片
            11 -> {
                // An empty list skips all of the setup below and leaves the indicator and pager as
                // they already were.
                val list = item.value as List<Pictures>
                val tvIndicator = holder.getView<TextView>(R.id.tvIndicator)!!
                val viewPager = holder.getView<SlopeViewPager>(R.id.svpIcon)!!
                if (list.isNotEmpty()) {
                    // The indicator starts at 1 to match currentItem 0, so three pictures show
                    // "1/3".
                    tvIndicator.text = MessageFormat.format("{0}/{1}", 1, list.size)
                    tvIndicator.visibility = View.VISIBLE
                    viewPager.visibility = View.VISIBLE
                    val bannerAdapter = SlopePagerAdapter(context, viewPager, list)
                    bannerAdapter.listener = PicturePreviewClickListener(list, this)
                    // The pager is square, with height equal to screenWidth, so a 1080 px wide
                    // screen gives a 1080 px tall pager.
                    val height = (screenWidth * 1f / 1f).toInt()
                    val params = viewPager.layoutParams
                    params.width = screenWidth
                    params.height = height
                    viewPager.layoutParams = params
                    bannerAdapter.itemWidth = screenWidth
                    bannerAdapter.itemHeight = height
                    viewPager.adapter = bannerAdapter
                    viewPager.currentItem = 0
                    (viewPager.getTag(R.id.svpIcon) as? PicturePageIndicatorListener)?.let {
                        viewPager.removeOnPageChangeListener(it)
                    }
                    val indicatorListener = PicturePageIndicatorListener(list, tvIndicator)
                    viewPager.setTag(R.id.svpIcon, indicatorListener)
                    viewPager.addOnPageChangeListener(indicatorListener)
                }

            }

            //商品详情图片，按屏幕宽度等比缩放
            17 -> {
                val picture = item.value as Pictures
                val ivIcon = holder.getView<RatioImageView>(R.id.image_view)
                val width = picture.width
                val height = picture.height
                // Height keeps the picture's aspect ratio at full screen width. For example, a
                // 1080 px screen and a 750×1500 picture give 1080 × 1500 / 750 = 2160.
                val h = StringUtils.roundToInt(screenWidth * height / width)
                ivIcon?.scaleType = ImageView.ScaleType.CENTER_CROP
                ivIcon?.loadImage(picture.goodsImg, screenWidth, h)
            }

        }
    }
}
