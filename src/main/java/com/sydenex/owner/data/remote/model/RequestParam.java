package com.sydenex.owner.data.remote.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The keys and values of one request. put() chains (Kotlin can also write p["k"] = v); the body is
 * a JSON object (createRequestBody) or multipart/form-data with File values as file parts
 * (createFileRequestBody). The signed-in session's access_token and user_id are added to both.
 */
public class RequestParam extends HashMap<String, Object> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    @Override
    @NonNull
    public RequestParam put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    private void addSession() {
        String token = StringUtils.readString(0, "access_token", "");
        if (token != null && !token.isEmpty()) {
            putIfAbsent("access_token", token);
            String userId = StringUtils.readString(0, "user_id", "");
            if (userId != null && !userId.isEmpty()) putIfAbsent("user_id", userId);
        }
    }

    public RequestBody createRequestBody() {
        addSession();
        return RequestBody.create(JSON, GSON.toJson(this));
    }

    public RequestBody createFileRequestBody() {
        addSession();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else if (value != null) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        return builder.build();
    }
}
