/*
 * Builds a GsonBuilder whose reflective and collection factories come from com.sydenex.gson.factory,
 * whose map handling uses Gson's own MapTypeAdapterFactory, and whose boxed and primitive number,
 * boolean and String types are all bound to the shared adapter fields below. Callers get a builder
 * rather than a Gson, so they can add more settings before calling create(). Each adapter field is
 * a single public static instance, reused for both the boxed and the primitive registration of its
 * type.
 */
package app.json.config;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.sydenex.gson.adapter.BooleanTypeAdapter;
import com.sydenex.gson.adapter.DoubleTypeAdapter;
import com.sydenex.gson.adapter.FloatTypeAdapter;
import com.sydenex.gson.adapter.IntegerTypeAdapter;
import com.sydenex.gson.adapter.LongTypeAdapter;
import com.sydenex.gson.adapter.StringTypeAdapter;
import com.sydenex.gson.factory.CollectionTypeAdapterFactory;
import com.sydenex.gson.factory.JsonAdapterAnnotationTypeAdapterFactory;
import com.sydenex.gson.factory.ReflectiveTypeAdapterFactory;

import java.util.Collections;

/**
 * 重写Gson以实现属性字段类型自动转化
 */
public class GsonFactory {

    public static final BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
    public static final DoubleTypeAdapter doubleAdapter = new DoubleTypeAdapter();
    public static final FloatTypeAdapter floatAdapter = new FloatTypeAdapter();
    public static final IntegerTypeAdapter intAdapter = new IntegerTypeAdapter();
    public static final LongTypeAdapter longAdapter = new LongTypeAdapter();
    public static final StringTypeAdapter stringAdapter = new StringTypeAdapter();

    public static GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Every ConstructorConstructor gets an empty instance-creator map, so no custom creators
        // are supplied. The annotation factory built here is handed to the reflective factory
        // below.
        JsonAdapterAnnotationTypeAdapterFactory jsonAdapterAnnotationTypeAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap()));
        gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap()),
                FieldNamingPolicy.IDENTITY,
                Excluder.DEFAULT,
                jsonAdapterAnnotationTypeAdapterFactory));
        gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap())));
        gsonBuilder.registerTypeAdapterFactory(new MapTypeAdapterFactory(new ConstructorConstructor(Collections.emptyMap()), false));

        // Gson consults later registrations first, so these exact-type adapters take precedence
        // over the reflective factory registered above for the types they cover.
        gsonBuilder.registerTypeAdapter(Double.class, doubleAdapter);
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder.registerTypeAdapter(Float.class, floatAdapter);
        gsonBuilder.registerTypeAdapter(Integer.class, intAdapter);
        gsonBuilder.registerTypeAdapter(Long.class, longAdapter);

        // Gson matches adapters by exact type token, and int.class and Integer.class are different
        // tokens. A primitive field therefore needs its own entry here, or it would fall back to
        // Gson's built-in adapter.
        gsonBuilder.registerTypeAdapter(int.class, intAdapter);
        gsonBuilder.registerTypeAdapter(float.class, floatAdapter);
        gsonBuilder.registerTypeAdapter(double.class, doubleAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);
        gsonBuilder.registerTypeAdapter(long.class, longAdapter);

        gsonBuilder.registerTypeAdapter(String.class, stringAdapter);
        return gsonBuilder;
    }

}
