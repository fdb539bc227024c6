/*
 * Declares one Retrofit POST endpoint that sends a caller-built RequestBody to follow/list and
 * emits a FollowerResponse wrapped in HttpResponse.
 */
package app.net.client.service

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.response.FollowerResponse
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FollowApi {

    /**
     * 关注列表
     */
    @POST("follow/list")
    fun getFollowList(@Body body: RequestBody): Flowable<HttpResponse<FollowerResponse>>

}
