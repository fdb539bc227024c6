/*
 * Passes every create call to Gson's internal collection factory, built with the given
 * ConstructorConstructor. Collection types get Gson's standard adapter, and other types get
 * whatever that factory returns for them.
 */
package com.sydenex.gson.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

/** Gson's collection factory, under the name GsonFactory uses. */
public class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        delegate = new com.google.gson.internal.bind.CollectionTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
