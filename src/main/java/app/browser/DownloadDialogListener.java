/*
 * Handles the choice made in the long-press image dialog. Only the first item does anything: it
 * derives a file name from the URL and starts a download with no MIME type.
 */
package app.browser;

import android.content.Context;
import android.content.DialogInterface;

import com.sydenex.owner.view.browser.BrowserActivity;

import app.core.ext.CoreExtKt;
import app.util.StringUtils;

public final class DownloadDialogListener implements DialogInterface.OnClickListener{
    public final BrowserActivity activity;
    public final String url;
    public DownloadDialogListener(BrowserActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 第一项：下载
        if (which == 0) {
            String fileName = activity.guessFileName(url);
            // Both the URL and the file name guessed from it must pass the activity-aware empty
            // checks before a download starts.
            if (StringUtils.isNotEmpty(activity, url) && StringUtils.isNotEmpty(activity, fileName)) {
                Context context = activity.context;
                CoreExtKt.downloadFile(context, url, null, fileName);
            }
        }
    }
}
