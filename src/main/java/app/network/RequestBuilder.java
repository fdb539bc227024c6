/*
 * Holds an OkHttpClient and a base URL copied from a Builder, plus two maps, one keyed by class
 * and one by string, that start empty.
 */
package app.network;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.util.HashMap;

public class RequestBuilder {

    public final OkHttpClient retrofit;
    public final HashMap<Class<?>, Object> serviceCache = new HashMap<>();
    public final HashMap<String, Retrofit> methodCache = new HashMap<>();

    /**
     * JSON media type with a UTF-8 charset, parsed once when the class loads.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public String baseUrl;

    public RequestBuilder(Builder builder) {
        this.retrofit = builder.retrofit;
        this.baseUrl = builder.baseUrl;
    }

    public static class Builder {

        public OkHttpClient retrofit;
        public String baseUrl;
    }
}
