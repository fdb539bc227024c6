/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.unicorn;

/** The SDK's resources that the app names. */
public final class R {
    public static final class color {
        public static final int ysf_transparent = android.R.color.transparent;
    }
}
