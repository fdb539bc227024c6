/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.unicorn.api;

/** Options handed to Unicorn.init. */
public class YSFOptions {
    public UnicornGifImageLoader gifImageLoader;
}
