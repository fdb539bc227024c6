/*
 * STAND-IN for the textlinks library (com.textlinks.android.builder), which is not served by any
 * registry: clickable, coloured link texts inside a TextView. Only the members the app calls.
 */
package com.textlinks.android.builder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** Draws a link in its colour (highlighted while pressed) and hands a click to its listener. */
public class LinkClickableSpan extends ClickableSpan {
    private final Link link;
    boolean pressed;

    public LinkClickableSpan(Context context, Link link) {
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        if (link.getClickListener() != null) {
            link.getClickListener().onLinkClick(link.getText());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(link.isUnderlined());
        if (link.getTextColor() != 0) ds.setColor(link.getTextColor());
        int h = link.getHighlightColor();
        ds.bgColor = pressed && h != 0
                ? Color.argb(Math.round(link.getHighlightAlpha() * 255), Color.red(h), Color.green(h), Color.blue(h)) : 0;
    }
}
