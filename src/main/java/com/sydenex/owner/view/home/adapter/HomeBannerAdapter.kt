/*
 * Binds the home page's section rows. Each AdapterBean value is cast to a list of BannerBean, and
 * the row's view type picks the rendering: an auto-scrolling pager with a line indicator, a row of
 * equal-width icon tiles, a row of equal-width image tiles, or a sign-in entry. The Lifecycle
 * given to the constructor gets each pager added as an observer. itemClickListener is copied into
 * each new pager adapter at bind time, so set it before rows bind. The tile rows build their own
 * BannerItemClickListener or BannerClickDispatcher per item instead.
 */
package com.sydenex.owner.view.home.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.common.banner.BannerPagerAdapter
import app.util.StringUtils
import app.listener.OnItemClickListener2
import app.ui.cityindex.BannerClickDispatcher
import app.ui.cityindex.BannerItemClickListener
import app.ui.cityindex.BannerSignInClickListener
import app.core.util.dpToPx
import app.core.util.dpToPxFromSource
import android.view.LayoutInflater
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.home.model.BannerBean
import com.sydenex.pagerindicator.LinePageIndicator
import com.sydenex.view.widget.AutoScrollLoopViewPager
import com.sydenex.view.widget.circleview.RoundImageView
import com.sydenex.view.widget.image.RatioImageView

/**
 * 首页多状态Adapter
 */
class HomeBannerAdapter(context: Context, private var lifecycle: Lifecycle) : BaseMultiItemQuickLoadMoreAdapter<AdapterBean<*>, BaseViewHolder>(mutableListOf()) {

    /**
     * The other three view types are offsets 1 to 3 from this value, so changing it shifts the
     * registrations in init and the branches in convert together.
     */
    companion object {
        /** Banner */
        const val DEFAULT_TYPE = 0
    }

    /** Banner点击监听 */
    @JvmField
    var itemClickListener: OnItemClickListener2<BannerBean>? = null

    /**
     * Same effect as assigning itemClickListener directly; it takes effect only for pagers bound
     * afterwards.
     */
    fun setOnComponentClickListener(listener: OnItemClickListener2<BannerBean>?) {
        itemClickListener = listener
    }

    /** 屏幕宽度 */
    private val screenWidth = StringUtils.getScreenWidth()

    /** 父布局边距 */
    private val padding = dpToPx(context, 12f)

    /**
     * Each type maps to its own layout, and convert switches on these same keys.
     */
    init {
        /** 轮播Banner */
        addItemType(DEFAULT_TYPE, R.layout.item_multiple_banner)

        /** 品牌公寓Banner */
        addItemType(DEFAULT_TYPE + 1, R.layout.item_multiple_brand_apartments_banner)

        /** 首页轮播外Banner */
        addItemType(DEFAULT_TYPE + 2, R.layout.item_multiple_outer_layer_banner)

        /** 签到 */
        addItemType(DEFAULT_TYPE + 3, R.layout.item_multiple_sign_in_layout)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AdapterBean<*>) {
        // 列表数据
        val value = item.value
        // Unchecked cast done for every type, including sign-in: a non-null value that is not a
        // List fails here, while element types are only checked when an item is read.
        val data = value as List<BannerBean>?

        // 类型
        when (viewHolder.itemViewType) {
            DEFAULT_TYPE -> {// Banner
                val hvpViewPager2 = viewHolder.getView<LinePageIndicator>(R.id.hvpViewPager2)
                val sladsLoopViewPager = viewHolder.getView<AutoScrollLoopViewPager>(R.id.sladsLoopViewPager)

                // Registers the pager on each bind so it can react to lifecycle changes of the
                // owner.
                lifecycle.addObserver(sladsLoopViewPager)

                // 判空
                if (data.isNullOrEmpty()) {
                    // 停止轮播
                    sladsLoopViewPager.stopAutoScroll()
                    hvpViewPager2.visibility = View.GONE
                    sladsLoopViewPager.visibility = View.GONE
                    viewHolder.setVisible(R.id.ivPlaceHolderIcon, true)
                } else {
                    // The placeholder shows only when the list is empty; here it is hidden and the
                    // pager shows instead.
                    viewHolder.setGone(R.id.ivPlaceHolderIcon, true)
                    // 设置Loop周期
                    sladsLoopViewPager.setInterval(4500)

                    // 显示Banner
                    hvpViewPager2.visibility = View.VISIBLE
                    sladsLoopViewPager.visibility = View.VISIBLE

                    // 初始化Adapter
                    val adapter = BannerPagerAdapter(context, data)
                    // Whatever listener is current at bind time is used; later changes don't reach
                    // this adapter.
                    adapter.onItemClickListener = itemClickListener
                    adapter.cornerRadius = dpToPxFromSource(this, 4f)

                    // 重设Loop大小
                    val displayWidth = StringUtils.getScreenWidth()
                    val width = displayWidth - dpToPxFromSource(this, 12f) * 2
                    // The pager keeps a 351:120 shape over the screen width minus 12dp on each
                    // side. Example: 1080px screen at density 3 gives 1080 - 72 = 1008 wide and
                    // 1008 × 120 / 351 = 344 high.
                    val height = (width * 120f / 351f).toInt()
                    val layoutParams = sladsLoopViewPager.layoutParams
                    layoutParams.width = width
                    layoutParams.height = height
                    // Reassigning the params is what makes the view pick up the new size.
                    sladsLoopViewPager.layoutParams = layoutParams

                    // 绑定适配器
                    adapter.imageWidth = displayWidth
                    adapter.imageHeight = height
                    // The images load at full display width and at the pager's computed height.
                    sladsLoopViewPager.adapter = adapter

                    // 指示器
                    hvpViewPager2.setViewPager(sladsLoopViewPager)
                    // Resets the indicator to the first page on every bind.
                    hvpViewPager2.setCurrentItem(0)

                    /**
                     * 如果数据少于2条，那么就隐藏指示器，不允许滚动播放；否则相反
                     * */
                    when {
                        // With exactly one banner, the indicator is hidden and looping is off.
                        // Auto-scroll is not started here, and it is only stopped explicitly in
                        // the empty case.
                        data.size < 2 -> {
                            hvpViewPager2.visibility = View.GONE

                            sladsLoopViewPager.setCycle(false)
                        }
                        else -> {
                            hvpViewPager2.visibility = View.VISIBLE

                            /** 开启Banner轮播 */
                            sladsLoopViewPager.setCycle(true)
                            // Autoscroll starts only for two or more banners, using the 4500 ms
                            // interval set above.
                            sladsLoopViewPager.startAutoScroll()
                        }
                    }
                }
            }
            DEFAULT_TYPE + 1 -> {// 品牌
                // With null or empty data the branch binds nothing and leaves the container as it
                // is.
                if (!data.isNullOrEmpty()) {
                    // Tiles are rebuilt from scratch on every bind rather than reused.
                    val llContainer = viewHolder.getView<LinearLayout>(R.id.llContainer)

                    // 移除全部子视图 防止复用加载脏数据
                    llContainer.removeAllViews()

                    // 获取子项
                    val size = data.size

                    // 设置控件间隔
                    val columnMargin = dpToPxFromSource(this, 13f)

                    // 设置控件大小
                    val riconSize = dpToPxFromSource(this, 44f)

                    when {
                        size > 0 -> {
                            for (i in 0 until size) {
                                val banner = data[i]

                                // 创建View
                                val itemView = LayoutInflater.from(llContainer.context).inflate(R.layout.item_official_account_lib_row_child_layout_2, llContainer, false)

                                val rivRoundImageView: RoundImageView = itemView.findViewById(R.id.ivImage)
                                val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

                                // 调整子布局大小
                                val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                                // Zero width with weight 1 makes the tiles split the row equally
                                // after margins.
                                layoutParams.width = 0
                                layoutParams.weight = 1f

                                // Every tile except the last gets a 13dp end margin. For 3 tiles,
                                // the first two get it, so there are two gaps; a single tile gets
                                // none.
                                if (size > 1 && i < size - 1) {
                                    layoutParams.marginEnd = columnMargin
                                }

                                // 绑定圆角值
                                rivRoundImageView.setRadius(dpToPxFromSource(this, 4f).toFloat())

                                // 绑定数据
                                tvTitle.text = banner.title

                                // 设置大小
                                StringUtils.applyTextSize(tvTitle, StringUtils.calcTextSize(this, banner.title))

                                // 添加到容器
                                llContainer.addView(itemView, layoutParams)

                                // 添加点击事件
                                StringUtils.setSingleClick(itemView, BannerItemClickListener(this, banner, i))

                                // 图片地址
                                rivRoundImageView.loadImage(banner.image as String?, riconSize, riconSize)
                            }
                        }
                    }
                }
            }
            // Same equal-width tile row as the brand type, but it uses a ratio image view, sets
            // the text size before the title, and dispatches clicks through BannerClickDispatcher.
            DEFAULT_TYPE + 2 -> {// 外层Banner
                if (!data.isNullOrEmpty()) {
                    val llContainer = viewHolder.getView<LinearLayout>(R.id.llContainer)

                    // 移除全部子视图 防止复用加载脏数据
                    llContainer.removeAllViews()

                    // 缓存数据
                    val listData = data

                    // 获取子项
                    val size = listData.size

                    // 设置控件间隔
                    val columnMargin = dpToPxFromSource(this, 13f)

                    // 获取单个条目应有大小
                    StringUtils.toIntPx(screenWidth - (padding shl 1) - (size.toFloat() - 1) * columnMargin)

                    when {
                        size > 0 -> {
                            for (i in 0 until size) {
                                val banner = listData[i]

                                // 创建View
                                val itemView = LayoutInflater.from(llContainer.context).inflate(R.layout.item_official_account_lib_row_child_layout, llContainer, false)

                                val rivRoundImageView: RatioImageView = itemView.findViewById(R.id.image_view)
                                val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

                                // 调整子布局大小
                                val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                                layoutParams.width = 0
                                layoutParams.weight = 1f

                                // The gap rule matches the brand row: n tiles get n - 1 gaps of
                                // 13dp.
                                if (size > 1 && i < size - 1) {
                                    layoutParams.marginEnd = columnMargin
                                }

                                // 设置大小
                                StringUtils.applyTextSize(tvTitle, StringUtils.calcTextSize(this, banner.title))

                                // 绑定数据
                                tvTitle.text = banner.title

                                // 添加到容器
                                llContainer.addView(itemView, layoutParams)

                                // 添加点击事件
                                StringUtils.setSingleClick(itemView, BannerClickDispatcher(this, banner, i))

                                // 图片地址
                                rivRoundImageView.setImageUrl(banner.image as String?)
                            }
                        }
                    }
                }
            }
            // The sign-in row ignores the list and only wires its click area.
            DEFAULT_TYPE + 3 -> {// 签到
                viewHolder.getView<View>(R.id.clSingInLayout).setOnClickListener(BannerSignInClickListener(this))
            }
        }
    }
}
