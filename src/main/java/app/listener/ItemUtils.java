/*
 * Gives an item type for a SizedMultiItem; the shown method returns 0 for every item.
 */
package app.listener;

public final class ItemUtils {

    public static int getItemType(SizedMultiItem item) {
        return 0;
    }
}
