/*
 * Declares Retrofit POST endpoints to list favorites, parsed as FavoritesResponse, and to add one,
 * whose reply payload is a String. Both send a caller-built RequestBody.
 */
package app.net.client.service

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.response.FavoritesResponse
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FavoriteApi {

    /**
     * 收藏列表
     */
    @POST("favorite/list")
    fun getFavoriteList(@Body body: RequestBody): Flowable<HttpResponse<FavoritesResponse>>

    /**
     * 收藏添加
     */
    @POST("favorite/add")
    fun addFavorite(@Body body: RequestBody): Flowable<HttpResponse<String>>

}
