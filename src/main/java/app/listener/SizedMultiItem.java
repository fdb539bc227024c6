/*
 * Multi-type list entity that also exposes its data object plus a float width and height.
 */
package app.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface SizedMultiItem extends MultiItemEntity {
    Object getItemData();
    float getHeight();
    float getWidth();
}
