/*
 * Adds BRVAH's LoadMoreModule to the multi-item adapter base, enabling load-more paging with the
 * same click wiring.
 */
package com.sydenex.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickLoadMoreAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>) : ZBaseMultiItemQuickAdapter<T, VH>(data), LoadMoreModule
