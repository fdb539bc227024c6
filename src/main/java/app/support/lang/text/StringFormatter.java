package app.support.lang.text;

/** A string builder under the name SecurityImpl uses. */
public final class StringFormatter {
    private final StringBuilder builder;

    private StringFormatter(String start) {
        builder = new StringBuilder(start);
    }

    public static StringFormatter newBuilder(String start) {
        return new StringFormatter(start);
    }

    public StringFormatter append(String s) {
        builder.append(s);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
