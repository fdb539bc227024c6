package com.sydenex.owner.view.product.adapter

import android.widget.TextView
import app.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.view.product.model.BrandModel

class BrandsAdapter : BaseMultiItemQuickAdapter<BrandModel, BaseViewHolder>(null) {

    init {
        addItemType(0, 2131492995)
    }

    override fun convert(holder: BaseViewHolder, item: BrandModel) {
        val brand = item
        val tv = holder.getView<TextView>(2131297136)!!
        tv.text = brand.brand_name
        StringUtils.setTextIcon(tv, if (brand.isChecked) 2131624047 else 0)
    }

}
