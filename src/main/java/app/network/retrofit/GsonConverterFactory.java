/*
 * Retrofit converter factory that writes request bodies as JSON with one Gson and reads responses
 * either as raw strings or through a Gson type adapter. Retrofit asks the factory once per
 * parameter type and return type. Each request converter serialises into an okio buffer tagged
 * with the configured media type, and each response converter reads the whole body and then closes
 * it.
 */
package app.network.retrofit;

import app.json.config.GsonFactory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okio.ByteString;

public final class GsonConverterFactory extends Converter.Factory {


    public final MediaType mediaType;

    public final Gson gson;

    public GsonConverterFactory(Gson gson, MediaType mediaType) {
        // A null Gson is replaced by one from GsonFactory's builder, so the converters never
        // receive a null instance.
        this.gson = (gson == null) ? GsonFactory.createGsonBuilder().create() : gson;
        // Passed as given, without a check, into every request body.
        this.mediaType = mediaType;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Adapters are looked up on each call; Gson itself caches them by type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter, mediaType);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact String type takes the raw-text path, e.g. a declared String return skips
        // JSON parsing, while CharSequence or Object still go through Gson.
        if (type == String.class) {
            return StringResponseConverter.INSTANCE;
        } else {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonResponseConverter<>(gson, adapter);
        }
    }

    public static final class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;
        public final MediaType mediaType;

        public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter, MediaType mediaType) {
            this.gson = gson;
            this.adapter = adapter;
            this.mediaType = mediaType;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // Writes pass through a UTF-8 writer into the buffer; closing the JsonWriter flushes
            // them before the bytes are read out.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(outputStreamWriter);
            adapter.write(jsonWriter, value);
            jsonWriter.close();

            ByteString content = buffer.readByteString();
            return RequestBody.create(mediaType, content);
        }
    }

    public static final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            T t;
            try {
                // The whole body is loaded into memory first, and this InputStreamReader decodes
                // with the platform default charset.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(value.bytes());
                Reader isReader = new BufferedReader(new InputStreamReader(byteArrayInputStream));

                JsonReader jsonReader = gson.newJsonReader(isReader);
                t = adapter.read(jsonReader);

                isReader.close();
                byteArrayInputStream.close();
            } finally {
                // The response body is closed even when reading or parsing throws.
                value.close();
            }
            return t;
        }

    }

    public static final class StringResponseConverter implements Converter<ResponseBody, String> {

        public static final StringResponseConverter INSTANCE = new StringResponseConverter();

        @Override
        public String convert(ResponseBody value) throws IOException {
            // string() reads the entire body into memory and closes it.
            return value.string();
        }
    }

}
