/*
 * Wraps Gson's internal @JsonAdapter factory so that code in this package can build it and pass it
 * on. Each create call goes straight to the wrapped instance.
 */
package com.sydenex.gson.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/** Gson's @JsonAdapter factory, under the name GsonFactory uses. */
public class JsonAdapterAnnotationTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Package-private so that ReflectiveTypeAdapterFactory can hand this same inner instance to
     * Gson's reflective factory.
     */
    final com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory delegate;

    public JsonAdapterAnnotationTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        delegate = new com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
