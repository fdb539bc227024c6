/*
 * Loads the native Encrypt library the first time the class is used. On construction it records an
 * integer level for every POST-annotated method of nine Retrofit service interfaces, in a static
 * map keyed by base URL plus path. The level is 1 when enabled is true, which happens when
 * isSecurity is false, and 2 otherwise. encryptContent is implemented natively and takes an
 * integer sslValue alongside the source text.
 */
package com.sydenex.owner.encrypt;

import app.base.net.http.api.config.ApiConfig;
import app.net.client.service.CartApi;
import app.net.client.service.CategoryApi;
import app.net.client.service.FavoriteApi;
import app.net.client.service.FollowApi;
import app.net.client.service.IndexApi;
import app.net.client.service.LocationService;
import app.net.client.service.OrderApi;
import app.net.client.service.ProductApi;
import app.net.client.service.UserService;
import app.network.SecurityProvider;
import app.support.lang.text.StringFormatter;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.http.POST;

public class SecurityImpl implements SecurityProvider {

    static {
        System.loadLibrary("Encrypt");
    }

    public SecurityImpl(boolean isSecurity) {
        enabled = true;
        enabled = !isSecurity;

        // With isSecurity true, enabled is false and each newly registered URL gets level 2; with
        // isSecurity false it gets 1.
        int methodLevel = enabled ? 1 : 2;
        String PATH = ApiConfig.BASE_URL;
        registerAnnotatedMethods(LocationService.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(UserService.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(OrderApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(FavoriteApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(FollowApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(IndexApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(CategoryApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(CartApi.class, PATH, methodLevel, methodLevels);
        registerAnnotatedMethods(ProductApi.class, PATH, methodLevel, methodLevels);
    }

    // Maps the full URL of every annotated API method to the given level; the first registration wins.
    public void registerAnnotatedMethods(Class<?> clazz, String urlPrefix, int methodLevel,
                                         Map<String, Integer> methodLevels) {
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            POST annotation = method.getAnnotation(POST.class);
            if (annotation == null) {
                continue;
            }
            String path = annotation.value();
            String key = StringFormatter.newBuilder(urlPrefix).append(path).toString();
            // Because methodLevels is static and existing keys are skipped, a later SecurityImpl
            // built with a different flag leaves the levels already stored unchanged.
            if (methodLevels.containsKey(key)) {
                continue;
            }
            methodLevels.put(key, methodLevel);
        }
    }

    public boolean enabled;
    /**
     * Shared by every instance and keyed by full endpoint URL, so registrations from all
     * constructors accumulate in one map.
     */
    public static final ConcurrentHashMap<String, Integer> methodLevels = new ConcurrentHashMap<>();

    public static native String encryptContent(String source, int sslValue);

}
