/*
 * Builds an OkHttpClient from the given OkHttpBuilder, then wraps it together with the base URL in
 * a RequestBuilder stored in client.
 */
package app.network.retrofit;

import app.network.RequestBuilder;
import app.net.OkHttpBuilder;

import okhttp3.OkHttpClient;

public class ServiceClient {

    public RequestBuilder client;

    public ServiceClient(OkHttpBuilder httpBuilder, String baseUrl) {
        OkHttpClient retrofit = httpBuilder.build();
        RequestBuilder.Builder builder = new RequestBuilder.Builder();
        builder.retrofit = retrofit;
        builder.baseUrl = baseUrl;
        client = new RequestBuilder(builder);
    }

}
