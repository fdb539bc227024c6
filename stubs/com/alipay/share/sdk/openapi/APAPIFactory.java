/*
 * STAND-IN for the Alipay share SDK (not served by a registry). The Alipay app is never present here, so the
 * handle it builds reports Alipay as not installed and refuses every request; nothing is shared or sent.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class APAPIFactory {
    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new IAPApi() {
            public int getZFBVersionCode() { return 0; }

            public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) { return false; }

            public boolean isZFBAppInstalled() { return false; }

            public boolean isZFBSupportAPI() { return false; }

            public boolean openZFBApp() { return false; }

            public boolean sendReq(BaseReq req) { return false; }
        };
    }
}
