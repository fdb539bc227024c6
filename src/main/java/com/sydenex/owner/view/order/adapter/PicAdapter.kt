/*
 * Shows picture thumbnails in square cells, three per row. Each entry is either a picture or a
 * placeholder for adding one. A picture comes from a local file path when one is set, otherwise
 * from its URL. The delete button appears only on picture entries while deletable is true. Taps on
 * the image and on the delete button go to listener objects built from this adapter and the entry.
 */
package com.sydenex.owner.view.order.adapter

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.ShowPicModel
import com.sydenex.view.widget.image.RatioImageView
import app.order.node.PicItemClickListener
import app.order.node.PicPreviewClickListener
import app.core.util.dpToPxFromInt
import app.util.StringUtils

/**
 * desc   : 图片适配器
 */
class PicAdapter(datas: MutableList<ShowPicModel>) : BaseQuickAdapter<ShowPicModel,
        BaseViewHolder>(R.layout.item_pic,datas) {

    companion object {

        const val itemType = 0

    }

    @JvmField var onItemClick: ((view: View?, position: Int, list: List<ShowPicModel>) -> Unit)? = null

    private var imageSize: Int

    /** 是否可以删除 **/
    var deletable = true

    /**
     * The size is the screen width minus two 15dp margins and three 12dp gaps, divided by three.
     * At 1080px and 3px per dp, (1080-90-108)/3 = 294.
     */
    init {
        //计算图片的宽度
        imageSize = (StringUtils.screenWidth() - dpToPxFromInt(15)*2 - dpToPxFromInt(12)*3) / 3

    }

    override fun convert(helper: BaseViewHolder, item: ShowPicModel) {
        val ivShowPic = helper.getView<RatioImageView>(R.id.iv_photo)

        // Type 1 marks a picture entry; every other type shows the add_photo drawable. A non-empty
        // path takes priority over imageUrl and is decoded from disk on each bind.
        if (item.type==1){
            if (TextUtils.isEmpty(item.path)){
                ivShowPic.setImageUrl(item.imageUrl)
            }else{
                ivShowPic.setImageUrl(BitmapFactory.decodeFile(item.path))
            }

        }else{
            ivShowPic.setImageResource(R.drawable.add_photo)
        }

        //重新设置图片的大小
        ivShowPic.layoutParams.run {
            width = imageSize
            height = imageSize
            ivShowPic.layoutParams = this
        }

        // 是否可以删除图片
        helper.setVisible(R.id.ibtn_delete, deletable && item.type == 1)

        ivShowPic.setOnClickListener(
                PicItemClickListener(
                        this, item
                )
        )

        helper.getView<ImageView>(R.id.ibtn_delete).setOnClickListener(PicPreviewClickListener(this,item))

    }
}
