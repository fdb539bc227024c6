/*
 * Receives the storage-permission result for a web-view download. If granted, it downloads the URL
 * under the chosen file name with the header's MIME type. If denied, it shows a toast.
 */
package app.browser;

import android.content.Context;

import com.sydenex.owner.R;
import com.sydenex.owner.view.browser.BrowserActivity;

import app.core.ext.CoreExtKt;
import app.util.StringUtils;
import app.toast.AppToast;
import io.reactivex.rxjava3.functions.Consumer;

public final class DownloadPermissionConsumer implements Consumer<Boolean> {
    public final String url;
    public final String fileName;
    public final BrowserActivity activity;
    public final String mimeType;

    public DownloadPermissionConsumer(String url, String fileName, BrowserActivity activity, String mimeType) {
        this.url = url;
        this.fileName = fileName;
        this.activity = activity;
        this.mimeType = mimeType;
    }

    @Override
    public void accept(Boolean result) {
        if (result) {
            // The URL and file name are checked again here. If either is empty, the download is
            // skipped with no message.
            if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(fileName)) {
                Context context = activity.context;
                // Unlike the long-press image path, this path passes the real MIME type to the
                // download.
                CoreExtKt.downloadFile(context, url, mimeType, fileName);
            }
        } else {
            AppToast.Companion.showText(activity, R.string.no_call_phone_permission);
        }
    }
}
