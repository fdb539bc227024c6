package app.net.client.service;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.model.Statistics;
import com.sydenex.owner.view.account.model.UserModel;

import i.RequestBody;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import l.e0.Body;
import l.e0.POST;

public interface UserService {
    @POST("user/platform-login")
    Flowable<HttpResponse<UserModel>> platformLogin(@Body RequestBody data);

    @POST("user/bind-phone")
    Flowable<HttpResponse<UserModel>> bindPhone(@Body RequestBody data);

    @POST("user/send-verify-code")
    Flowable<HttpResponse<Object>> sendVerifyCode(@Body RequestBody data);

    @POST("user/edit-password")
    Flowable<HttpResponse<UserModel>> editPassword(@Body RequestBody data);

    @POST("user/find-password")
    Flowable<HttpResponse<UserModel>> findPassword(@Body RequestBody data);

    @POST("user/cancellation")
    Flowable<HttpResponse<List<String>>> cancelAccount(@Body RequestBody data);

    @POST("user/edit-avatar")
    Flowable<HttpResponse<UserModel>> editAvatar(@Body RequestBody data);

    @POST("user/edit-nickname")
    Flowable<HttpResponse<UserModel>> editNickname(@Body RequestBody data);

    @POST("user/login")
    Flowable<HttpResponse<UserModel>> login(@Body RequestBody data);

    @POST("user/register")
    Flowable<HttpResponse<UserModel>> register(@Body RequestBody data);

    @POST("user/center-stat")
    Flowable<HttpResponse<Statistics>> getCenterStats(@Body RequestBody data);
}
