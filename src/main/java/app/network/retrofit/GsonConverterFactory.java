package app.network.retrofit;

import app.util.StringUtils;
import app.core.gson.GsonFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import i.d0;
import i.f0;
import i.i0;
import i.y;

import j.e_2;
import j.f_2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import l.h_2;

import okio.ByteString;

public final class GsonConverterFactory extends h_2.a {


    public final y mediaType;

    public final Gson gson;

    public GsonConverterFactory(Gson gson, y mediaType) {
        this.gson = (gson == null) ? GsonFactory.newBuilder().create() : gson;
        this.mediaType = mediaType;
    }

    @Override
    public h_2<?, f0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, l.y retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter, mediaType);
    }

    @Override
    public h_2<i0, ?> b(Type type, Annotation[] annotations, l.y retrofit) {
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        } else {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseConverter<>(gson, adapter);
        }
    }

    public static final class GsonRequestConverter<T> implements h_2<T, f0> {
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;
        public final y mediaType;

        public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter, y mediaType) {
            this.gson = gson;
            this.adapter = adapter;
            this.mediaType = mediaType;
        }

        @Override
        public f0 a(T value) throws IOException {
            e_2 buffer = new e_2();
            f_2 dataOutputStream = new f_2(buffer);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(dataOutputStream, UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
            adapter.write(jsonWriter, value);
            jsonWriter.close();

            ByteString content = buffer.G();
            return new d0(content, mediaType);
        }
    }

    public static final class GsonResponseConverter<T> implements h_2<i0, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T a(i0 value) throws IOException {
            T t;
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(value.a());
                Reader isReader = new BufferedReader(new InputStreamReader(byteArrayInputStream));

                JsonReader jsonReader = gson.newJsonReader(isReader);
                t = adapter.read(jsonReader);

                isReader.close();
                byteArrayInputStream.close();
            } finally {
                value.close();
            }
            return t;
        }

    }

    public static final class StringResponseConverter implements h_2<i0, String> {

        public static final StringResponseConverter INSTANCE = new StringResponseConverter();

        @Override
        public String a(i0 value) throws IOException {

            String result;
            j.h_2 bufferedSource = value.y();
            try {
                y contentType = value.x();
                Charset charset = (contentType != null) ? contentType.a(h.l.a.a) : null;
                if (charset == null) {
                    charset = h.l.a.a;
                }
                result = bufferedSource.j(i.k0.c.r(bufferedSource, charset));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    StringUtils.closeFinally(bufferedSource, e);
                }
            }
            StringUtils.closeFinally(bufferedSource, null);
            return result;

        }
    }

}
