package app.net;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** A thin wrapper over OkHttpClient.Builder, as ApiClient and ServiceClient use it. */
public class OkHttpBuilder {
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    public static OkHttpBuilder create(Context context) {
        return new OkHttpBuilder();
    }

    public OkHttpBuilder connectTimeout(long timeout, TimeUnit unit) {
        clientBuilder.connectTimeout(timeout, unit);
        return this;
    }

    public OkHttpBuilder readTimeout(long timeout, TimeUnit unit) {
        clientBuilder.readTimeout(timeout, unit);
        return this;
    }

    public OkHttpBuilder writeTimeout(long timeout, TimeUnit unit) {
        clientBuilder.writeTimeout(timeout, unit);
        return this;
    }

    public OkHttpBuilder addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    public OkHttpClient build() {
        return clientBuilder.build();
    }
}
