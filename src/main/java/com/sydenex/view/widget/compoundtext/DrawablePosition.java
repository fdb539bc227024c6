package com.sydenex.view.widget.compoundtext;

public enum  DrawablePosition {
    /** left or start */
    START, TOP, END, BOTTOM;
}
