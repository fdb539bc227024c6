/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.unicorn.api;

/** The app's user as the service sees it: an id and a JSON array of key/value fields. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
