/*
 * Declares Retrofit POST endpoints for the product list, product detail and attribute selection,
 * each taking a caller-built RequestBody.
 */
package app.net.client.service

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.product.model.CategoryProductResponse
import com.sydenex.owner.view.product.model.ProductDetailModel
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * selectAttr returns the same ProductDetailModel as getProductDetail, so choosing an attribute
 * yields a reply in the same shape as the detail call.
 */
interface ProductApi {

    /**
     * 商品列表
     */
    @POST("goods/list")
    fun getProductList(@Body body: RequestBody): Flowable<HttpResponse<CategoryProductResponse>>

    /**
     * 商品详情
     */
    @POST("goods/detail")
    fun getProductDetail(@Body body: RequestBody): Flowable<HttpResponse<ProductDetailModel>>

    /**
     * 选择商品规格
     */
    @POST("goods/select-attr")
    fun selectAttr(@Body body: RequestBody): Flowable<HttpResponse<ProductDetailModel>>

}
