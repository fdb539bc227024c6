/*
 * STAND-IN for the Alipay share SDK (com.alipay.share.sdk.openapi), which no registry serves.
 * A plain replacement: the client looks for the Alipay app on the device, opens it, and reads the
 * answer that comes back to the app's entry activity from the intent extras "errCode", "errStr"
 * and "transaction". Without the Alipay app nothing can be shared and sendReq returns false.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class APAPIFactory {
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean checkSignature) {
        return new Client(context.getApplicationContext(), appId);
    }

    static final class Client implements IAPApi {
        final Context context;
        final String appId;

        Client(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        PackageInfo alipay() {
            try {
                return context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public int getZFBVersionCode() {
            PackageInfo info = alipay();
            return info == null ? 0 : info.versionCode;
        }

        @Override
        public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("errCode")) return false;
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra("errCode", -3);
            resp.errStr = intent.getStringExtra("errStr");
            resp.transaction = intent.getStringExtra("transaction");
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isZFBAppInstalled() {
            return alipay() != null;
        }

        @Override
        public boolean isZFBSupportAPI() {
            return isZFBAppInstalled();
        }

        @Override
        public boolean openZFBApp() {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(ALIPAY_PACKAGE);
            if (launch == null) return false;
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(ALIPAY_PACKAGE);
            if (req == null || launch == null) return false;
            launch.putExtra("appId", appId).putExtra("transaction", req.transaction)
                    .putExtra("callbackPackage", context.getPackageName());
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
    }
}
