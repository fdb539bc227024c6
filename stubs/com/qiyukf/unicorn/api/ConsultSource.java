/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.unicorn.api;

/** Where a consultation starts: a page uri, its title and free custom text. */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
