/*
 * Binds drawing rows in one of two modes chosen by imgType: 10 shows all images in a three-column
 * grid, and any other value shows only the first image in a single view. In both modes, taps go to
 * listeners that receive the adapter and the item. getAllMedia flattens every image of every row
 * into one preview list, findMediaIndex finds a URL's position in it, and openPreview launches the
 * viewer through activity.
 */
package com.sydenex.owner.view.order.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel
import com.sydenex.view.widget.image.RatioImageView
import app.ui.permission.picture.PictureConfigHolder
import app.order.node.DesignDrawingClickListener
import app.order.node.DesignDrawingItemClickListener
import app.util.StringUtils

/**
 * 工单详情-设计图纸界面 - adapter
 */
class OrderDesignDrawingAdapter :
    BaseMultiItemQuickLoadMoreAdapter<OrderDesignDrawingModel, BaseViewHolder>(mutableListOf()) {

    /**
     * Must be set before a preview can open; openPreview does nothing while it is null.
     */
    var activity: FragmentActivity? = null

    init {
        addItemType(0, R.layout.view_item_order_drawing)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDesignDrawingModel) {
        holder.setText(R.id.tvTitle, item.title)
        //单张图片
        val singleImage = holder.getView<RatioImageView>(R.id.ivPhoto)
        //图片列表
        val imagesRecyclerView = holder.getView<RecyclerView>(R.id.recyclerWidgetDesignDrawingImages)
        //关闭recycler嵌套滚动
        imagesRecyclerView.isNestedScrollingEnabled = false
        // For example, imgType 10 with three URLs shows a grid of three, while imgType 1 with the
        // same three URLs shows only the first.
        if (item.imgType == 10) {
            //多选图片 - 隐藏单张图片
            StringUtils.setViewVisible(singleImage, false)
            StringUtils.setViewVisible(imagesRecyclerView, true)
            //查看图纸 - 全部图片List
            if (StringUtils.isListNotEmpty(item.imgs)) {
                StringUtils.setViewVisible(imagesRecyclerView, true)
                //图片预览
                imagesRecyclerView.layoutManager = GridLayoutManager(context, 3)
                imagesRecyclerView.adapter = PhotoAdapter(item.imgs)
                (imagesRecyclerView.adapter as PhotoAdapter).setOnItemClickListener(
                    DesignDrawingItemClickListener(
                        this, item
                    )
                )
            } else {
                StringUtils.setViewVisible(imagesRecyclerView, false)
            }
        } else {
            //单选图片 - 对应显示单张图片 隐藏图片列表
            StringUtils.setViewVisible(singleImage, true)
            StringUtils.setViewVisible(imagesRecyclerView, false)
            //查看图纸 - 一张图片
            if (StringUtils.isListNotEmpty(item.imgs)) {
                // Only the first URL is displayed, but the click listener receives the whole item.
                singleImage.setImageUrl(item.imgs!![0])
                //单张图片预览
                singleImage.setOnClickListener(DesignDrawingClickListener(this, item))
            } else {
                StringUtils.setViewVisible(singleImage, false)
                // The listener is cleared because the recycled holder may still hold the previous
                // item's listener.
                singleImage.setOnClickListener(null)
            }
        }
    }

    /**
     * 预览界面
     */
    fun openPreview(position: Int, list: MutableList<LocalMedia>) {
        activity?.let {
            val pictureSelectionModel = PictureSelector.create(it).themeStyle(R.style.picture_default_style)
            pictureSelectionModel.isNotPreviewDownload(true)
                .imageEngine(PictureConfigHolder.imageEngine())
                .openExternalPreview(position, list)
        }
    }


    /**
     * 从现在所有关联图片中找到该图共索引值
     */
    fun findMediaIndex(list: MutableList<LocalMedia>, url: String): Int {
        // Linear scan comparing each path with url; duplicate URLs resolve to the earliest match,
        // and a URL that is not found falls back to INITIAL_POS, which is 0.
        for (index in list.indices) {
            val photoModel = list[index]
            if (photoModel.path == url) {
                return index
            }
        }
        return INITIAL_POS
    }

    /**
     * 获取当前现场图纸数据所有图片
     */
    fun getAllMedia():MutableList<LocalMedia>{
        val medias = mutableListOf<LocalMedia>()
        // Walks rows in list order and each row's images in order, so positions agree with what
        // findMediaIndex returns and openPreview expects; rows with null imgs add nothing.
        data.forEach { model ->
            val imgs = model.imgs
            imgs?.let {
                it.forEach { image ->
                    val media = LocalMedia()
                    media.path = image
                    medias.add(media)
                }
            }
        }
        return medias
    }

    companion object {
        //初始位置
        const val INITIAL_POS = 0
    }


}
