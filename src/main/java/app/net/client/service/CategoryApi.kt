/*
 * Declares two Retrofit POST endpoints for product categories, the top level and a sub-list. Both
 * take a caller-built RequestBody and emit a List of CategoryModel inside HttpResponse through a
 * Flowable.
 */
package app.net.client.service

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.product.model.CategoryModel
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CategoryApi {

    /**
     * 商品分类
     * @param body
     */
    @POST("category/list")
    fun getCategoryList(@Body body: RequestBody): Flowable<HttpResponse<List<CategoryModel>>>

    /**
     * 子商品分类列表
     * @param body
     */
    @POST("category/sub-list")
    fun getSubCategoryList(@Body body: RequestBody): Flowable<HttpResponse<List<CategoryModel>>>

}
