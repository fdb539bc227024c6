/*
 * Binds one field of a reflectively handled class, extending ReflectiveTypeAdapterFactory.b, and
 * keeps the Field, its adapter and its options. The name and the serialized/deserialized flags go
 * to the base constructor. a reads a value and stores it in the target, b writes the target's
 * current value, and c decides whether the field is written at all.
 */
package app.json.field;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.sydenex.gson.factory.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Field;

public class BoundField extends ReflectiveTypeAdapterFactory.b {

    public final Field field;
    public final boolean directAdapter;
    public final TypeAdapter typeAdapter;
    public final Gson gson;
    public final TypeToken typeToken;
    public final boolean skipNull;

    public BoundField(ReflectiveTypeAdapterFactory adapterFactory, String name, boolean serialized, boolean deserialized, Field field, boolean directAdapter, TypeAdapter typeAdapter, Gson gson, TypeToken typeToken, boolean skipNull) {
        super(name, serialized, deserialized);
        this.field = field;
        this.directAdapter = directAdapter;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipNull = skipNull;
    }

    // Reads the field value; a failed read counts as null
    @Override
    public void a(JsonReader reader, Object target) throws IOException, IllegalAccessException {
        Object b=null;
        try {
            b = typeAdapter.read(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result, including one from a swallowed exception, is stored only when skipNull is
        // false. Otherwise the field keeps whatever value the target already held.
        if (b != null || !skipNull) {
            field.set(target, b);
        }
    }

    // Writes the field value, wrapping the adapter for runtime types unless it is used directly
    @Override
    public void b(JsonWriter writer, Object target) throws IOException, IllegalAccessException {
        Object v = this.field.get(target);
        // Unless the adapter is used directly, it is wrapped with the field's declared type, so
        // that a value whose class differs from that type can be written by its own adapter.
        TypeAdapter typeAdapter = this.directAdapter ? this.typeAdapter
                : new RuntimeTypeAdapter(gson, this.typeAdapter, typeToken.getType());
        typeAdapter.write(writer, v);
    }

    // Whether the field should be written; a field referring to its own owner is skipped
    @Override
    public boolean c(Object target) throws IOException, IllegalAccessException {
        // When the inherited flag b is false, the field is never written, whatever its value.
        if (!b) {
            return false;
        } else {
            // The comparison is by identity, so a field holding its own owner is skipped, and
            // writing it does not recurse without end.
            return field.get(target) != target;
        }
    }
}
