package app.net.client;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.sydenex.BaseApplication;
import com.sydenex.network.RetrofitClient$1;
import com.sydenex.network.http.interceptor.HttpLoggingInterceptor;
import com.sydenex.owner.encrypt.SecurityImpl;

import app.config.ClientConfigurer;
import app.json.GsonFactory;
import app.network.RequestBuilder;
import app.network.SignatureInterceptor;
import app.network.retrofit.GsonConverterFactory;
import app.network.retrofit.ServiceClient;
import app.net.OkHttpBuilder;
import app.net.client.config.ApiConstants;
import app.net.client.service.CartApi;
import app.net.client.service.CategoryApi;
import app.net.client.service.IndexApi;
import app.net.client.service.LocationService;
import app.net.client.service.OrderApi;
import app.net.client.service.ProductApi;
import app.net.client.service.UserService;

import i.HttpUrl;
import i.MediaType;
import i.OkHttpClient;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.Retrofit;
import l.p;
import l.t;
import l.x;

public class ApiClient extends ServiceClient {

    public ApiClient() {
        super(buildBuilder(), ApiConstants.BASE_URL);
    }

    private static OkHttpBuilder buildBuilder() {
        SecurityImpl security = new SecurityImpl(true);
        OkHttpBuilder builder = OkHttpBuilder.create(BaseApplication.instance);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.clientBuilder.f = false;
        if (BaseApplication.instance.isDebuggable()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
            Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
            interceptor.level = level;
            builder.addInterceptor(interceptor);
            builder.addInterceptor(null);
        }
        builder.addInterceptor(new SignatureInterceptor(security));
        ClientConfigurer.configure(builder, false);
        return builder;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> clazz) {
        String baseUrl = ApiConstants.BASE_URL;
        RequestBuilder requestBuilder = this.requestBuilder;
        MediaType mediaType = RequestBuilder.mediaType;
        OkHttpClient client = requestBuilder.client;
        HashMap<Type, Object> typeAdapters = new RetrofitClient$1(requestBuilder, null, null);
        Object service;
        if (requestBuilder.services.containsKey(clazz)) {
            service = clazz.cast(requestBuilder.services.get(clazz));
        } else {
            Retrofit retrofit;
            if (requestBuilder.retrofits.containsKey(baseUrl)) {
                retrofit = requestBuilder.retrofits.get(baseUrl);
            } else {
                String url;
                if (TextUtils.isEmpty(baseUrl)) {
                    url = requestBuilder.baseUrl;
                } else {
                    url = baseUrl;
                }
                GsonBuilder gsonBuilder = GsonFactory.createBuilder();
                if (typeAdapters.size() > 0) {
                    // only values Gson can register as type adapters are taken over
                    for (Map.Entry<Type, Object> entry : typeAdapters.entrySet()) {
                        Type type = entry.getKey();
                        Object adapter = entry.getValue();
                        if (type != null && (adapter instanceof JsonSerializer || adapter instanceof JsonDeserializer
                                || adapter instanceof InstanceCreator || adapter instanceof TypeAdapter)) {
                            gsonBuilder.registerTypeAdapter(type, adapter);
                        }
                    }
                }
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();
                GsonConverterFactory converterFactory = new GsonConverterFactory(gson, mediaType);
                l.d0.a.f_2 callAdapterFactory = new l.d0.a.f_2(null, true);
                if (TextUtils.isEmpty(url)) {
                    url = requestBuilder.baseUrl;
                }
                t platform = t.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                Objects.requireNonNull(url, "baseUrl == null");
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                urlBuilder.e(null, url);
                HttpUrl httpUrl = urlBuilder.build();
                List<String> pathSegments = httpUrl.g;
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
                }
                if (client == null) {
                    client = requestBuilder.client;
                }
                Objects.requireNonNull(client, "client == null");
                converterFactories.add(converterFactory);
                callAdapterFactories.add(callAdapterFactory);
                Executor executor = platform.a();
                ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                l.i_2 defaultCallAdapterFactory = new l.i_2(executor);
                allCallAdapterFactories.addAll(platform.a
                        ? Arrays.asList(new l.e_2.a[]{l.g_2.a, defaultCallAdapterFactory})
                        : Collections.singletonList(defaultCallAdapterFactory));
                ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                allConverterFactories.add(new l.c());
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(platform.a ? Collections.singletonList(p.a) : Collections.emptyList());
                retrofit = new Retrofit(client, httpUrl, Collections.unmodifiableList(allConverterFactories),
                        Collections.unmodifiableList(allCallAdapterFactories), executor, false);
                requestBuilder.retrofits.put(baseUrl, retrofit);
            }
            if (!clazz.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // the service interface and all its super interfaces must be non-generic
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(clazz);
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != clazz) {
                        message.append(" which is an interface of ");
                        message.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            if (retrofit.validateEagerly) {
                t platform = t.c;
                for (Method method : clazz.getDeclaredMethods()) {
                    if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.loadServiceMethod(method);
                    }
                }
            }
            service = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new x(retrofit, clazz));
            requestBuilder.services.put(clazz, service);
        }
        return (T) service;
    }

    public static UserService getUserService() {
        return Holder.instance.create(UserService.class);
    }

    public static LocationService getLocationService() {
        return Holder.instance.create(LocationService.class);
    }

    public static IndexApi getIndexApi() {
        return Holder.instance.create(IndexApi.class);
    }

    public static CategoryApi getCategoryApi() {
        return Holder.instance.create(CategoryApi.class);
    }

    public static CartApi getCartApi() {
        return Holder.instance.create(CartApi.class);
    }

    public static ProductApi getProductApi() {
        return Holder.instance.create(ProductApi.class);
    }

    public static OrderApi getOrderApi() {
        return Holder.instance.create(OrderApi.class);
    }

    public static class Holder {
        public static ApiClient instance = new ApiClient();
    }
}
