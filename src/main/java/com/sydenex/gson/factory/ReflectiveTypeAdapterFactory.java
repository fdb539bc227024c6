/*
 * Builds Gson's internal reflective factory from the given constructor, naming, exclusion and
 * @JsonAdapter pieces, and forwards each create call to it unchanged. The @JsonAdapter wrapper
 * passed in supplies the inner factory that the reflective factory uses for annotated fields.
 */
package com.sydenex.gson.factory;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

/** Gson's reflective factory, under the name GsonFactory uses; fields read through the registered lenient adapters. */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingPolicy,
                                        Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory) {
        // jsonAdapterFactory.delegate is unwrapped because Gson's reflective factory takes its own
        // internal @JsonAdapter factory type, not this package's wrapper.
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor, fieldNamingPolicy,
                excluder, jsonAdapterFactory.delegate);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
