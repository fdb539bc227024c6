/*
 * Declares the user account endpoints as a Retrofit interface. Each method POSTs a prebuilt
 * RequestBody to a path under the client's base URL. It returns a Flowable of HttpResponse
 * wrapping the parsed payload, such as UserModel for login and profile changes. With the RxJava
 * call adapter, a request is sent only when its Flowable is subscribed to.
 */
package app.net.client.service;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.model.Statistics;
import com.sydenex.owner.view.account.model.UserModel;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {
    @POST("user/platform-login")
    Flowable<HttpResponse<UserModel>> loginThirdParty(@Body RequestBody data);

    @POST("user/bind-phone")
    Flowable<HttpResponse<UserModel>> bindPhone(@Body RequestBody data);

    /**
     * bindPhone and bindThirdParty share the user/bind-phone path and the same types, so for an
     * identical body they send identical requests.
     */
    @POST("user/bind-phone")
    Flowable<HttpResponse<UserModel>> bindThirdParty(@Body RequestBody data);

    /**
     * The Object payload type leaves the response data untyped; callers should rely only on the
     * wrapper's own fields.
     */
    @POST("user/send-verify-code")
    Flowable<HttpResponse<Object>> sendVerifyCode(@Body RequestBody data);

    @POST("user/edit-password")
    Flowable<HttpResponse<UserModel>> submitPassword(@Body RequestBody data);

    @POST("user/find-password")
    Flowable<HttpResponse<UserModel>> resetPassword(@Body RequestBody data);

    @POST("user/cancellation")
    Flowable<HttpResponse<List<String>>> cancelAccount(@Body RequestBody data);

    @POST("user/edit-avatar")
    Flowable<HttpResponse<UserModel>> uploadAvatar(@Body RequestBody data);

    @POST("user/edit-nickname")
    Flowable<HttpResponse<UserModel>> updateNickName(@Body RequestBody data);

    @POST("user/login")
    Flowable<HttpResponse<UserModel>> login(@Body RequestBody data);

    @POST("user/register")
    Flowable<HttpResponse<UserModel>> register(@Body RequestBody data);

    @POST("user/center-stat")
    Flowable<HttpResponse<Statistics>> getStatistics(@Body RequestBody data);

    @POST("user/real-name-auth")
    Flowable<HttpResponse<Object>> submitRealNameAuth(@Body RequestBody data);
}
