/*
 * STAND-IN for the textlinks library (com.textlinks.android.builder), which is not served by any
 * registry: clickable, coloured link texts inside a TextView. Only the members the app calls.
 */
package com.textlinks.android.builder;

import java.util.regex.Pattern;

/**
 * Holds one link's text, colours, underline flag and click listener, set through chained setters
 * and copied by the copy constructor. This stub has no setters for pattern, prependedText or
 * appendedText, so they stay null, unlike the library, which can set them.
 */
public class Link {
    public interface OnLinkClickListener {
        void onLinkClick(String clickedText);
    }

    private String text;
    private Pattern pattern;
    private String prependedText;
    private String appendedText;
    private int textColor;
    private int highlightColor;
    private float highlightAlpha = .2f;
    private boolean underlined = true;
    private OnLinkClickListener clickListener;

    public Link(String text) {
        this.text = text;
    }

    public Link(Link other) {
        text = other.text;
        pattern = other.pattern;
        prependedText = other.prependedText;
        appendedText = other.appendedText;
        textColor = other.textColor;
        highlightColor = other.highlightColor;
        highlightAlpha = other.highlightAlpha;
        underlined = other.underlined;
        clickListener = other.clickListener;
    }

    public Link setText(String text) { this.text = text; return this; }
    public Link setTextColor(int color) { textColor = color; return this; }
    public Link setHighlightColor(int color) { highlightColor = color; return this; }
    public Link setHighlightAlpha(float alpha) { highlightAlpha = alpha; return this; }
    public Link setUnderlined(boolean underlined) { this.underlined = underlined; return this; }
    public Link setOnLinkClickListener(OnLinkClickListener listener) { clickListener = listener; return this; }

    public String getText() { return text; }
    public Pattern getPattern() { return pattern; }
    public String getPrependedText() { return prependedText; }
    public String getAppendedText() { return appendedText; }
    public int getTextColor() { return textColor; }
    public int getHighlightColor() { return highlightColor; }
    public float getHighlightAlpha() { return highlightAlpha; }
    public boolean isUnderlined() { return underlined; }
    public OnLinkClickListener getClickListener() { return clickListener; }
}
