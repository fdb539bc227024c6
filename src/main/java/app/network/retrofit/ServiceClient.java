package app.network.retrofit;

import app.network.RequestBuilder;
import app.core.network.http.OkHttpBuilder;

import i.a0;

public class ServiceClient {

    public RequestBuilder client;

    public ServiceClient(OkHttpBuilder httpBuilder, String baseUrl) {
        a0 retrofit = httpBuilder.build();
        RequestBuilder.Builder builder = new RequestBuilder.Builder();
        builder.retrofit = retrofit;
        builder.baseUrl = baseUrl;
        client = new RequestBuilder(builder);
    }

}
