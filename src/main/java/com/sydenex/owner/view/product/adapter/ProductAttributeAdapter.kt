/*
 * Shows each product attribute as its name above a wrapping row of value chips. Every bind builds
 * a FlexboxLayoutManager (row direction, start-aligned, wrapping) and a new
 * ProductAttributeValueAdapter. It copies the attribute's selected value, its id and the outer
 * clickListener into that adapter. The inner adapter highlights the chip equal to selectedValue.
 * It spaces the chips with margins, keeps each value in its row's tag, and gives every row a
 * ProductAttributeValueClickListener built around itself.
 */
package com.sydenex.owner.view.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.product.listener.AttributeSelectListener
import app.product.listener.ProductAttributeValueClickListener
import app.util.StringUtils
import app.util.appContext
import app.core.util.dpToPxFromSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.ProductAttribute
import java.util.ArrayList

/**
 * @property：商品分类属性适配器
 */
class ProductAttributeAdapter(data: List<ProductAttribute>?) :
    BaseMultiItemQuickAdapter<ProductAttribute, BaseViewHolder>(data?.toMutableList()) {


    /**
     * Read when each row is bound, so it has to be set before binding. Rows already bound keep the
     * listener they were given.
     */
    var clickListener: AttributeSelectListener? = null

    init {
        addItemType(0, R.layout.item_product_attr)
    }

    override fun convert(holder: BaseViewHolder, item: ProductAttribute) {
        holder.setText(R.id.tvAttributeName, item.attrName)

        val manager = FlexboxLayoutManager(appContext)
        manager.flexDirection = FlexDirection.ROW //排列方式 默认是FlexDirection.ROW（主轴为水平方向，起点在左端）。
        manager.justifyContent =
            JustifyContent.FLEX_START //主轴对齐方式 默认是 JustifyContent.FLEX_START（从左到右）
        manager.flexWrap = FlexWrap.WRAP //是否允许换行,默认是FlexWrap.NOWRAP（不换行）

        holder.getView<RecyclerView>(R.id.rv)?.also {
            it.layoutManager = manager
            // The inner adapter's selection comes from item.selectVal at this moment, and the
            // adapter is replaced the next time this row is bound.
            it.adapter = ProductAttributeValueAdapter(item.list).also {
                it.selectedValue = item.selectVal
                it.attributeId = item.id
                it.valueClickListener = clickListener
            }
        }
    }


    /** 商品分类属性值适配器 */
    class ProductAttributeValueAdapter(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_product_attr_value, ArrayList(data)
        ) {

        /**
         * Both spacings are converted from dp once per inner adapter: 12 dp between neighbouring
         * chips and 6 dp below each chip.
         */
        private val horizontalSpacing: Int = dpToPxFromSource(12.0f)

        private val verticalSpacing: Int = dpToPxFromSource(6.0f)

        //设置选中的属性值
        @JvmField
        var selectedValue: String = ""

        //属性ID
        @JvmField
        var attributeId: String = ""

        @JvmField
        var valueClickListener: AttributeSelectListener? = null

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv, item)
            val isSelected = selectedValue == item
            StringUtils.setSelected(holder, R.id.tv, isSelected)
            // Position 0 gets no start margin and later chips get 12 dp, so positions 0, 1 and 2
            // get 0, 12 dp and 12 dp. A position of -1 also gets 0.
            val startSpace = if (holder.adapterPosition > 0) horizontalSpacing else 0
            val bottomSpace = verticalSpacing
            holder.getView<View>(R.id.tv)?.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                    it.marginStart = startSpace
                    it.marginEnd = 0
                    it.topMargin = 0
                    it.bottomMargin = bottomSpace
                    // Assigning layoutParams back makes the view apply the changed margins.
                    layoutParams = it
                }
            }
            // The tag is rewritten on every bind, so a recycled row carries the value it currently
            // shows.
            holder.itemView.tag = item
            holder.itemView.setOnClickListener(ProductAttributeValueClickListener(this))
        }

    }


}
