package app.core.listener;

/** Item type of an {@link ImageItem} in a gallery: every picture is the one type 0. */
public final class ItemTypes {
    public static final int IMAGE = 0;

    private ItemTypes() {
    }

    public static int typeOf(Object item) {
        return IMAGE;
    }
}
