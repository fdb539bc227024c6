/*
 * STAND-IN for the Qiyu customer-service SDK (com.qiyukf.*), which is not served by any registry.
 * A plain replacement that lets the app run: only the members the app calls.
 */
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
