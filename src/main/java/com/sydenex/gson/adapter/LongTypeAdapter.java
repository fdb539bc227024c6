/*
 * Reads a JSON value as a Long: numbers are parsed straight from their own text, and everything
 * else goes through Lenient.number and is truncated.
 */
package com.sydenex.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads numbers, numeric strings and booleans as Long; null, "" and anything else as null. */
public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        // Parsing the number's own text keeps integers beyond 2^53 exact, where a Double would
        // round them. A number such as 12.7 fails parseLong and falls back to Double, which
        // truncates it to 12.
        if (in.peek() == JsonToken.NUMBER) {
            String s = in.nextString();
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return Double.valueOf(s).longValue();
            }
        }
        Double d = Lenient.number(in);
        return d == null ? null : d.longValue();
    }
}
