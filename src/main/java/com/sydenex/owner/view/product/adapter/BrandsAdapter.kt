/*
 * Binds brand rows of one view type 0, showing each brand's name with a selected icon when
 * isChecked is set.
 */
package com.sydenex.owner.view.product.adapter

import android.widget.TextView
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.BrandModel

class BrandsAdapter : BaseMultiItemQuickAdapter<BrandModel, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_brands)
    }

    override fun convert(holder: BaseViewHolder, item: BrandModel) {
        val brand = item
        val tv = holder.getView<TextView>(R.id.tvBrandsValue)!!
        tv.text = brand.brand_name
        // The icon is set on every bind, with 0 passed when unchecked. A recycled row that was
        // checked therefore always goes through this call again.
        StringUtils.setTextIcon(tv, if (brand.isChecked) R.mipmap.ic_attribute_selected else 0)
    }

}
