/*
 * Shows a tree of market nodes in three row layouts: each provider is registered under its own
 * view type (11, 12, 13), and getItemType picks the provider from the node's own itemType. The
 * convert bodies are empty, so each row shows its layout as inflated, with nothing bound from the
 * node.
 */
package com.sydenex.owner.view.product.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.NodeModel

class MarketChildAdapter2() : BaseNodeAdapter() {

    init {
        addItemProvider(object : BaseItemProvider<BaseNode>() {
            // A NodeModel whose itemType is 11 is drawn with item_market_child_1; types 12 and 13
            // map in the same way to the other two layouts.
            override val itemViewType: Int
                get() {
                    return 11
                }

            override val layoutId: Int
                get() {
                    return R.layout.item_market_child_1
                }

            override fun convert(helper: BaseViewHolder, item: BaseNode) {

            }
        })

        addItemProvider(object : BaseItemProvider<BaseNode>(){
            override val itemViewType: Int
                get() {
                    return 12
                }

            override val layoutId: Int
                get() {
                    return R.layout.item_market_child_2
                }

            override fun convert(helper: BaseViewHolder, item: BaseNode) {

            }
        })

        addItemProvider(object : BaseItemProvider<BaseNode>(){
            override val itemViewType: Int
                get() {
                    return 13
                }

            override val layoutId: Int
                get() {
                    return R.layout.item_market_child_3
                }

            override fun convert(helper: BaseViewHolder, item: BaseNode) {

            }
        })
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // A node that is not a NodeModel gets -1, which matches none of the registered types; a
        // NodeModel with itemType 12, for example, goes to the second provider.
        return if (node is NodeModel<*>) node.itemType else -1
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
