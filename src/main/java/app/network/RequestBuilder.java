package app.network;

import i.a0;
import i.y;

import java.util.HashMap;

public class RequestBuilder {

    public final a0 retrofit;
    public final HashMap<Class<?>, Object> serviceCache = new HashMap<>();
    public final HashMap<String, l.y> methodCache = new HashMap<>();

    public static final y JSON_MEDIA_TYPE = y.b("application/json; charset=utf-8");

    public String baseUrl;

    public RequestBuilder(Builder builder) {
        this.retrofit = builder.retrofit;
        this.baseUrl = builder.baseUrl;
    }

    public static class Builder {

        public a0 retrofit;
        public String baseUrl;
    }
}
