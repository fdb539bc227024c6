/*
 * Turns one JSON value into text or a Double for the type adapters. Every branch consumes exactly
 * one value, skipped objects and arrays included, so the reader stays aligned with the next field.
 */
package com.sydenex.gson.adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Lenient reading shared by the primitive adapters: null, "" and objects/arrays read as null. */
final class Lenient {
    private Lenient() {
    }

    static String text(JsonReader in) throws IOException {
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return String.valueOf(in.nextBoolean());
            case NUMBER:
            case STRING:
                return in.nextString();
            default:
                in.skipValue();
                return null;
        }
    }

    static Double number(JsonReader in) throws IOException {
        String s = text(in);
        // Blank text gives null rather than an error. " 12.5 " trims to 12.5, "TRUE" gives 1, and
        // text that Double.parseDouble rejects, such as "abc", gives null.
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        if ("true".equalsIgnoreCase(s)) return 1d;
        if ("false".equalsIgnoreCase(s)) return 0d;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
