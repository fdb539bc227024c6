/*
 * Declares Retrofit POST endpoints for the shopping cart, each sending a caller-built RequestBody
 * and emitting the parsed HttpResponse through a Flowable. Adding and counting yield
 * CartCountModel, while editing and deleting yield a String payload.
 */
package app.net.client.service

import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.owner.view.cart.model.CartModel
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CartApi {

    /**
     * 获取购物车列表
     */
    @POST("cart/list")
    fun cartList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<CartModel>>>

    /**
     * 添加购物车
     */
    @POST("cart/add")
    fun addToCart(@Body body: RequestBody): Flowable<HttpResponse<CartCountModel>>

    /**
     * 编辑购物车
     */
    @POST("cart/edit")
    fun editCart(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 删除购物车
     */
    @POST("cart/del")
    fun deleteCart(@Body body: RequestBody): Flowable<HttpResponse<String>>

    /**
     * 购物车数量
     */
    @POST("cart/count")
    fun getCartCount(@Body body: RequestBody): Flowable<HttpResponse<CartCountModel>>

    /**
     * Posts to the same cart/count path with the same result type as getCartCount, so both names
     * make an identical request.
     */
    @POST("cart/count")
    fun cartCount(@Body body: RequestBody): Flowable<HttpResponse<CartCountModel>>
}
