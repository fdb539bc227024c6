package app.core.listener;

/** Item types of pictures: 1 for a wide picture (wider than high), 0 otherwise. */
public final class ItemTypes {
    private ItemTypes() {
    }

    public static int typeOf(Object item) {
        if (item instanceof ImageItem) {
            ImageItem image = (ImageItem) item;
            return image.getWidth() > image.getHeight() ? 1 : 0;
        }
        return 0;
    }
}
