/*
 * Wraps a field's declared adapter. Reading always goes through that adapter. Writing looks up an
 * adapter for the value's actual class and uses it unless that would replace a non-reflective
 * adapter with a reflective one.
 */
package app.json.field;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sydenex.gson.factory.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 写出时按值的运行时类型选择适配器
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegateAdapter;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegateAdapter, Type type) {
        this.gson = gson;
        this.delegateAdapter = delegateAdapter;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegateAdapter.read(in);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = delegateAdapter;
        Type runtimeType = type;
        // Only Object, type variables and plain classes give way to the value's class.
        // Parameterized types keep the declared type, and so do null values. Example: a field
        // declared Animal that holds a Dog gets runtimeType Dog.
        if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable
                || runtimeType instanceof Class)) {
            runtimeType = value.getClass();
        }
        if (runtimeType != type) {
            chosen = gson.getAdapter(TypeToken.get(runtimeType));
            // If the runtime lookup yields a reflective adapter while the declared adapter is not
            // reflective, the declared adapter is kept. This stops a custom adapter for the
            // declared type from being bypassed.
            if (chosen instanceof ReflectiveTypeAdapterFactory.a && !(delegateAdapter instanceof ReflectiveTypeAdapterFactory.a)) {
                chosen = delegateAdapter;
            }
        }
        chosen.write(out, value);
    }
}
