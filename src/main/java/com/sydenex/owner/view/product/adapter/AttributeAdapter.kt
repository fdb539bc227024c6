/*
 * Adapts a tree of product category attribute nodes for display. It registers two providers, and
 * the first one spans the full row. Each node is matched to a provider through its item type.
 */
package com.sydenex.owner.view.product.adapter

import app.product.adapter.AttributeNodeProvider
import app.product.adapter.TextNodeProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.sydenex.owner.view.product.model.NodeModel

/**
 * @property：商品分类属性适配器
 */
class AttributeAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(AttributeNodeProvider())
        addNodeProvider(TextNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Only NodeModel nodes carry an item type, and any other node gets -1.
        return if (node is NodeModel<*>) node.itemType else -1
    }
}
