package app.core.listener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A picture of a list or pager: its source (url or resource) and its size, which give its aspect ratio. */
public interface ImageItem extends MultiItemEntity {
    Object getImage();

    float getWidth();

    float getHeight();
}
