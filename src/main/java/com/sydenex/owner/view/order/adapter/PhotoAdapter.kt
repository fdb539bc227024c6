/*
 * Shows photo URLs in fixed square cells, three per row, and sizes every image view on bind from a
 * width worked out once from the screen width.
 */
package com.sydenex.owner.view.order.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.view.widget.image.RatioImageView
import app.core.util.dpToPxFromInt
import app.util.StringUtils

class PhotoAdapter(datas: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_photo,datas){

    /** item的宽高 - 动态计算 **/
    private var itemWidth = (StringUtils.screenWidth() - dpToPxFromInt(16)*2 - dpToPxFromInt(14)*2) / 3
    /**
     * The width is the screen width minus two 16dp and two 14dp margins, split in three with
     * integer division. At 1080px and 3px per dp that is (1080-96-84)/3 = 300, and the height
     * copies it to make a square.
     */
    private var itemHeight = itemWidth

    override fun convert(helper: BaseViewHolder, item: String) {
        val ivPhoto = helper.getView<RatioImageView>(R.id.iv_photo)

        ivPhoto.setImageUrl(item)

        val params: ViewGroup.LayoutParams = ivPhoto.layoutParams
        params.width = itemWidth
        params.height = itemHeight
        ivPhoto.layoutParams = params

    }
}
