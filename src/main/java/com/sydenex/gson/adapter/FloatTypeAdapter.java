package com.sydenex.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads numbers, numeric strings and booleans as Float; null, "" and anything else as null. */
public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        out.value((Number) value);
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        Double d = Lenient.number(in);
        return d == null ? null : d.floatValue();
    }
}
