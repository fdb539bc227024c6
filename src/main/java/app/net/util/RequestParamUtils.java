/*
 * Helpers for building requests: copying a map into URL query parameters, turning values into
 * strings, and reading the generic type argument of an anonymous subclass.
 */
package app.net.util;

import com.google.gson.internal.$Gson$Types;

import okhttp3.HttpUrl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.regex.Pattern;

public class RequestParamUtils {
    static {
        Pattern.compile("(?i)\\bcharset=\\s*\"?([^\\s;\"]*)");
    }

    /**
     * Entries become query parameters on the URL, in the map's iteration order. A null or empty
     * map leaves the builder untouched, and a null value is added as an empty string.
     */
    public static void addFormFields(HttpUrl.Builder builder, Map<String, Object> params) {
        if (params == null || params.isEmpty())
            return;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), RequestParamUtils.toSafeString(entry.getValue()));
        }
    }

    /**
     * Needs an instance of a subclass that fixes the type. For example, new Callback<List<User>>()
     * {} yields List<User>, while a raw subclass throws "Missing type parameter."
     */
    public static Type resolveTypeArgument(Object subClass) {
        Type superclass = subClass.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        Type[] result = parameterized.getActualTypeArguments();
        if (0 < result.length) {
            return $Gson$Types.canonicalize(result[0]);
        }
        throw new IllegalArgumentException("Index " + 0 + " not in range [0," + result.length + ") for " + parameterized);
    }

    /**
     * Strings pass through as is and null becomes "". Anything else goes through String.valueOf,
     * so 42 gives "42".
     */
    public static String toSafeString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return value != null ? String.valueOf(value) : "";
    }
}
