package com.sydenex.owner.view.product.model

import com.sydenex.model.CommonResult

/**
 * 名    称：从二级目录到其所属的所有商品数据
 *
 */
data class CategoryProductResponse(val search_attr: List<AttributeModel>,val brand_list: List<BrandModel>,var attributes: List<NodeModel<AttributeModel>> ?) : CommonResult<ProductBean>()
