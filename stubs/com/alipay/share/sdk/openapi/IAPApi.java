/* STAND-IN for the Alipay share SDK (com.alipay.share.sdk, not served by a registry): the API handle the app talks to. */
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    int getZFBVersionCode();

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean isZFBAppInstalled();

    boolean isZFBSupportAPI();

    boolean openZFBApp();

    boolean sendReq(BaseReq req);
}
