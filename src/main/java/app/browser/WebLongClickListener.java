/*
 * Handles long presses on the web view, based on what the press hit. Phone numbers ask for call
 * permission and then dial. Images ask for storage permission and then show the save dialog. Email
 * addresses open a compose screen.
 */
package app.browser;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.sydenex.owner.view.browser.BrowserActivity;

import app.network.LifecycleScopes;

public final class WebLongClickListener implements View.OnLongClickListener {
    public final WebView webView;
    public final BrowserActivity activity;

    public WebLongClickListener(WebView webView, BrowserActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * 根据长按目标类型处理：电话拨号、图片下载、发送邮件
     */
    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        int type = hitTestResult.getType();
        boolean handled = false;
        // Unknown hits and empty extra data fall through with handled false, so the long press
        // goes on to default handling.
        if (type != WebView.HitTestResult.UNKNOWN_TYPE) {
            String extra = hitTestResult.getExtra();
            if (extra != null && extra.length() != 0) {
                if (type == WebView.HitTestResult.PHONE_TYPE) {
                    // For phone hits, extra holds the tel text handed to DialPhoneConsumer.
                    activity.getHelper().request(Manifest.permission.CALL_PHONE)
                            .to(LifecycleScopes.autoDispose(activity))
                            .subscribe(new DialPhoneConsumer(extra, activity));
                } else if (type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                        || type == WebView.HitTestResult.IMAGE_TYPE) {
                    // Both a plain image and an image inside a link give the image URL as extra.
                    activity.getHelper().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .to(LifecycleScopes.autoDispose(activity))
                            .subscribe(new ImageSaveConsumer(activity, extra));
                } else if (type == WebView.HitTestResult.EMAIL_TYPE) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // Prefixing "mailto:" turns the bare address into a URI that ACTION_SENDTO can
                    // route to an email app. The subject and body are set empty.
                    intent.setData(Uri.parse("mailto:" + extra));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    activity.startActivity(intent);
                }
                // Any hit with non-empty extra is reported as handled, including types with no
                // branch above, so their default long-press behaviour is suppressed.
                handled = true;
            }
        }
        return handled;
    }
}
