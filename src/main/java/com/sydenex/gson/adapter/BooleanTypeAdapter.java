/*
 * Reads a JSON value as a Boolean through Lenient.number, where any parsed value other than zero
 * is true: 2 or "-1" give true, "0" or false give false, and null, blank or non-numeric text give
 * null.
 */
package com.sydenex.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads true/false, "true"/"false" and numbers or numeric strings (non-zero = true). */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        Double d = Lenient.number(in);
        return d == null ? null : d != 0;
    }
}
