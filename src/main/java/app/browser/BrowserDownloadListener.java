/*
 * Receives file downloads started by the web view. It takes a file name from the
 * Content-Disposition header or guesses one from the URL. It then stores the MIME type on the
 * activity, asks for storage permission, and passes the rest to DownloadPermissionConsumer.
 */
package app.browser;

import android.Manifest;
import android.webkit.DownloadListener;

import com.sydenex.owner.view.browser.BrowserActivity;

import app.network.LifecycleScopes;
import app.util.StringUtils;

public final class BrowserDownloadListener implements DownloadListener{
    public final BrowserActivity activity;

    public BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String fileName;
        if (StringUtils.isNotEmpty(contentDisposition)) {
            int length = contentDisposition.length();
            int index = contentDisposition.indexOf("filename=");
            // 跳过 "filename="，若有引号则一并跳过，并截到结束引号或分号处
            int start = index + 9;
            boolean quoted = index != -1 && start < length && contentDisposition.charAt(start) == '"';
            if (quoted) {
                start++;
            }
            // A missing "filename=" or a start at or past the end leaves the name null, so the
            // URL-based guess below is used.
            if (start < length && index != -1) {
                int end = contentDisposition.indexOf(quoted ? '"' : ';', start);
                fileName = contentDisposition.substring(start, end == -1 ? length : end);
            } else {
                fileName = null;
            }
        } else {
            fileName = null;
        }
        if (fileName == null || fileName.length() == 0) {
            fileName = activity.guessFileName(url);
        }
        if (StringUtils.isNotEmpty(fileName)) {
            activity.pendingMimeType = mimetype;
            // The permission result is routed through the activity's lifecycle binding before the
            // consumer gets it.
            activity.getHelper().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .to(LifecycleScopes.autoDispose(activity))
                    .subscribe(new DownloadPermissionConsumer(url, fileName, activity, mimetype));
        }
    }
}
