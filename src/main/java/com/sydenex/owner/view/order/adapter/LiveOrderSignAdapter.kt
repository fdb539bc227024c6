/*
 * Binds check-in posts with author, type, time, text, like and comment counts, and a three-column
 * grid of attached images. Each row reuses its nested PicAdapter when one exists and replaces its
 * list, or creates one otherwise. A tap on an image opens PictureSelector's external preview
 * through the held activity, starting at the tapped index. Clicks on the praise and comment views
 * are registered as child clicks for the host to handle.
 */
package com.sydenex.owner.view.order.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.sydenex.adapter.BaseMultiItemQuickLoadMoreAdapter
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.ShowPicModel
import com.sydenex.owner.view.order.model.SignInListModel
import com.sydenex.view.widget.image.RatioImageView
import app.ui.permission.picture.PictureConfigHolder
import app.order.node.PicClickListener
import app.util.StringUtils
import app.util.appContext

class LiveOrderSignAdapter(var activity: FragmentActivity?) : BaseMultiItemQuickLoadMoreAdapter<SignInListModel, BaseViewHolder>(mutableListOf()) {

    init {
        addItemType(0, R.layout.view_item_order_live_sign_info)
        addChildClickViewIds(R.id.tvPraise, R.id.tvComment)
    }

    /**
     * 格式化点赞和评论数
     */
    fun formatCount(count: Int): String {
        // A count of 0 gives an empty string, so nothing shows; 1 to 999 print as they are, and
        // anything else, such as 1000 or a negative number, prints "999+".
        val result: String
        result = when (count) {
            in 1..999 -> {
                count.toString()
            }
            0 -> ""
            else -> {
                "999+"
            }
        }
        return result
    }

    /**
     * 预览界面
     */
    fun openPreview(position: Int, list: MutableList<LocalMedia>) {
        // Does nothing when activity is null; the preview is opened with isNotPreviewDownload set
        // to true.
        activity?.let {
            val pictureSelectionModel = PictureSelector.create(it).themeStyle(R.style.picture_default_style)
            pictureSelectionModel.isNotPreviewDownload(true)
                .imageEngine(PictureConfigHolder.imageEngine())
                .openExternalPreview(position, list)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SignInListModel) {
        //对象是否为空暂不处理
        val auth = item.avatar
        val name = item.workerName
        val time = item.submitTime
        val identity = item.workerType
        val likeNum = item.likeNum
        val commentNum = item.commentNum
        holder.getView<RatioImageView>(R.id.ivImage).setImageUrl(auth)
        holder.setText(R.id.tvName, name)
            .setText(R.id.tvType, identity)
            .setText(R.id.tvTime, time)
            .setText(R.id.tvSignContent, item.content)
            .setText(R.id.tvPraise, formatCount(likeNum))
            .setText(R.id.tvComment, formatCount(commentNum))
        // An isLike of 1 colors the like count red; any other value colors it gray.
        StringUtils.setTextColorRes(holder.getView<TextView>(R.id.tvPraise),if (item.isLike == 1) R.color.colorRed else R.color.colorGray)
        val imagesRecyclerView = holder.getView<RecyclerView>(R.id.recyclerWidgetDesignDrawingImages)
        val set = item.images
        if (!set.isNullOrEmpty()) {
            StringUtils.setViewVisible(imagesRecyclerView, true)
            // The layout manager is set only once per RecyclerView, because the view is recycled
            // and keeps its manager between binds.
            if (imagesRecyclerView.layoutManager == null) {
                //9宫格
                imagesRecyclerView.layoutManager = GridLayoutManager(appContext, 3)
            }
            val photoList = mutableListOf<ShowPicModel>()
            val release = mutableListOf<LocalMedia>()
            // Two lists are built in the same order from the same URLs: type 1 ShowPicModel
            // entries for the grid, and LocalMedia entries for the preview handed to
            // PicClickListener.
            set.forEach { url ->
                val photoModel = ShowPicModel(null, 1)
                photoModel.imageUrl = url
                photoList.add(photoModel)
                val media = LocalMedia()
                media.path = url
                release.add(media)
            }
            if (imagesRecyclerView.adapter == null) {
                //适配器不存在,设置适配器
                val picAdapter = PicAdapter(photoList)
                picAdapter.deletable = false
                imagesRecyclerView.adapter = picAdapter
            } else {
                //适配器存在,直接设置相关数据
                (imagesRecyclerView.adapter as PicAdapter).setList(photoList)
            }
            //适配器的点击事件
            (imagesRecyclerView.adapter as PicAdapter).onItemClick = ::onPicItemClick
            (imagesRecyclerView.adapter as PicAdapter).setOnItemClickListener(
                PicClickListener(imagesRecyclerView, this, release)
            )
        }else{
            StringUtils.setViewVisible(imagesRecyclerView, false)
        }
    }

    private fun onPicItemClick(view: View?, pos: Int, pics: List<ShowPicModel>) {
        // Only a tap on iv_photo for a type 1 picture opens the preview; pos is also the start
        // index, because photos is built in the same order as pics.
        if (view?.id == R.id.iv_photo && pics[pos].type == 1) {
            val photos = mutableListOf<LocalMedia>()
            pics.forEach { media ->
                val photoMedia = LocalMedia()
                photoMedia.path = media.imageUrl
                photos.add(photoMedia)
            }
            openPreview(pos, photos)
        }
    }

    companion object {
        //初始位置
        const val INITIAL_POS = 0
    }
}
