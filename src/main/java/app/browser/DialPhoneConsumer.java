/*
 * Receives the outcome of the call-phone permission request. If granted, it opens the system
 * dialer with the tapped phone URL. If denied, it shows a toast.
 */
package app.browser;

import android.content.Intent;
import android.net.Uri;

import com.sydenex.owner.R;
import com.sydenex.owner.view.browser.BrowserActivity;

import app.log.Logger;
import app.toast.AppToast;
import io.reactivex.rxjava3.functions.Consumer;

public final class DialPhoneConsumer implements Consumer<Boolean> {
    public final String url;
    public final BrowserActivity activity;

    public DialPhoneConsumer(String url, BrowserActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) {
        if (aBoolean) {
            try {
                // The phone text is everything after the first colon: "tel:123" gives "123". With
                // no colon, indexOf returns -1, so the whole string is kept. This value is only
                // logged. The intent gets the full URL.
                String phone = url.substring(url.indexOf(":") + 1);
                Logger.logInfo("传递电话号码并跳转至拨号页：" + phone);
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppToast.Companion.showText(activity, R.string.no_call_phone_permission);
        }
    }
}
