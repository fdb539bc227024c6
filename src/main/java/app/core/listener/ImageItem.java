package app.core.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A picture of a gallery or banner: its source (url) and its size. */
public interface ImageItem extends MultiItemEntity {
    Object getImage();

    float getWidth();

    float getHeight();
}
