/*
 * Binds drawing rows that show a title and, when the row has images, a three-column grid of them
 * backed by a new PhotoAdapter. A tap on an image goes to ConstructionDrawingPreviewListener,
 * which is given this adapter and the row item.
 */
package com.sydenex.owner.view.order.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel
import app.util.StringUtils
import app.order.node.ConstructionDrawingPreviewListener

/**
 * 工单详情-设计图纸界面 - adapter
 */
class OrderConstructionDrawingAdapter :
    BaseMultiItemQuickLoadMoreAdapter<OrderDesignDrawingModel, BaseViewHolder>(mutableListOf()) {

    /**
     * Exposed as a Java field; this class does not read it.
     */
    @JvmField var activity: FragmentActivity? = null

    init {
        addItemType(0, R.layout.view_item_order_drawing)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDesignDrawingModel) {
        holder.setText(R.id.tvTitle, item.title)
        //图片列表
        val imagesRecyclerView = holder.getView<RecyclerView>(R.id.recyclerWidgetDesignDrawingImages)
        //关闭recycler嵌套滚动
        imagesRecyclerView.isNestedScrollingEnabled = false
        //图片预览
        if (StringUtils.isListNotEmpty(item.imgs)) {
            StringUtils.setViewVisible(imagesRecyclerView, true)
            // A new layout manager and adapter are created on every bind, so a recycled row never
            // keeps the previous item's images.
            imagesRecyclerView.layoutManager = GridLayoutManager(context, 3)
            imagesRecyclerView.adapter = PhotoAdapter(item.imgs)
            (imagesRecyclerView.adapter as PhotoAdapter).setOnItemClickListener(
                ConstructionDrawingPreviewListener(
                    this, item
                )
            )
        } else {
            StringUtils.setViewVisible(imagesRecyclerView, false)
        }
    }

    companion object {
        //初始位置
        const val INITIAL_POS = 0
    }



}
