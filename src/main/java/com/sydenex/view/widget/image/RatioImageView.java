/*
 * Measures as its parent class would, then, when a positive ratio is set, replaces the height with
 * width times ratio. Loading goes through request, which adds the placeholder and error drawables
 * to a Glide request only when their ids are non-zero; the String and File setters and loadImage
 * instead clear the view's Glide load and show the placeholder when given nothing.
 */
package com.sydenex.view.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sydenex.owner.R;

/**
 * ImageView that loads URLs with Glide and, with riv_ratio (height / width) set, takes its height
 * from its width. riv_placeholder / riv_error are shown while loading / on failure.
 */
public class RatioImageView extends AppCompatImageView {
    public float ratio;
    public int placeholderRes;
    public int errorRes;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = a.getFloat(R.styleable.RatioImageView_riv_ratio, 0f);
            placeholderRes = a.getResourceId(R.styleable.RatioImageView_riv_placeholder, 0);
            // The error drawable defaults to the placeholder when riv_error is absent; without
            // attrs all three fields stay 0.
            errorRes = a.getResourceId(R.styleable.RatioImageView_riv_error, placeholderRes);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0 && getMeasuredWidth() > 0) {
            // Rounds to the nearest pixel: width 1080 with ratio 0.5625 gives 607.5 + 0.5,
            // truncated to 608.
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio + 0.5f));
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Measurement depends on the ratio, so a new layout pass is requested.
        requestLayout();
    }

    private RequestBuilder<android.graphics.drawable.Drawable> request(Object model) {
        RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(this).load(model);
        if (placeholderRes != 0) {
            builder = builder.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            builder = builder.error(errorRes);
        }
        return builder;
    }

    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            // Clearing first cancels any earlier request for this view, so a slow load cannot
            // replace the placeholder afterwards.
            Glide.with(this).clear(this);
            setImageResource(placeholderRes);
            return;
        }
        request(url).into(this);
    }

    public void setImageUrl(Bitmap bitmap) {
        // Sets the bitmap directly, without Glide.
        setImageBitmap(bitmap);
    }

    public void setImageUrl(java.io.File file) {
        if (file == null) {
            Glide.with(this).clear(this);
            setImageResource(placeholderRes);
            return;
        }
        request(file).into(this);
    }

    /** Loads [url] scaled to width x height px. */
    public void loadImage(String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            Glide.with(this).clear(this);
            setImageResource(placeholderRes);
            return;
        }
        // Sizes are applied only when both are positive; otherwise Glide takes the size from the
        // view.
        if (width > 0 && height > 0) {
            request(url).override(width, height).into(this);
        } else {
            request(url).into(this);
        }
    }

    /** Shows [file] scaled to width x height px. */
    public void displayImage(java.io.File file, int width, int height) {
        request(file).override(width, height).into(this);
    }
}
