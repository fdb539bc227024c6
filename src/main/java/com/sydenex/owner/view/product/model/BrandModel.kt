package com.sydenex.owner.view.product.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 名    称：品牌信息
 *
 */
data class BrandModel(val id: String,val brand_name: String,var isChecked: Boolean, override val itemType: Int = 0) : MultiItemEntity
