package com.sydenex.owner.view.product.model

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 名    称：二级分类数据
 *
 */
data class NodeModel<T>(val value: T, val itemType: Int = 0, override val childNode: MutableList<BaseNode>? = null, val parent: Any? = null,var isChecked: Boolean = false): BaseNode()
