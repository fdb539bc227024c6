/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A chat message: its text and the time it was sent (millis). */
public interface IMMessage extends Serializable {
    long getTime();

    String getContent();
}
