/*
 * STAND-IN for the Alipay share SDK (com.alipay.share.sdk.openapi), which no registry serves.
 * A plain replacement with only the members the app calls; see APAPIFactory for what it does.
 */
package com.alipay.share.sdk.openapi;

import android.content.Intent;

/** The app's handle on the Alipay share client. */
public interface IAPApi {
    int getZFBVersionCode();

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean isZFBAppInstalled();

    boolean isZFBSupportAPI();

    boolean openZFBApp();

    boolean sendReq(BaseReq req);
}
