/*
 * Drives BrowserActivity under Robolectric against the TestBackend server. The tests do not load
 * real pages: they take the listeners the activity installed on its WebView (chrome client, web
 * view client, long-click listener, JavaScript interface, download listener) from the WebView
 * shadow and call them with hand-built arguments, then check views, started intents, dialogs and
 * DownloadManager requests. Each test opens the activity through open, which drains the main
 * looper once setup is done. Permissions are granted on the application shadow before the step
 * that needs them.
 */
package com.sydenex.owner.view.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sydenex.owner.R;
import com.sydenex.view.widget.MultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import app.browser.JsBridgeWrapper;
import app.network.NetworkLayerTest;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobsTest {
    /**
     * TestBackend.start() supplies the prefix that the article path is appended to; this exact
     * string is later compared with the WebView's last loaded URL.
     */
    final String url = TestBackend.start() + "wap/user/article?id=1";

    /**
     * Builds BrowserActivity with the URL and TITLE extras and runs the full setup lifecycle. The
     * first test passes a null title and then checks that the toolbar takes the page's title
     * instead.
     */
    BrowserActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("URL", url).putExtra("TITLE", title);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Runs work the activity posted during setup, so callers see the state after the initial
        // load was issued.
        idle();
        return activity;
    }

    /**
     * Runs every task queued on the main looper shadow; tests call it after clicks and callbacks
     * that post their work instead of doing it inline.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants on the application shadow, so later permission checks by the activity succeed without
     * a prompt.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void pageLoadsShowsProgressTakesThePageTitleAndRetriesAfterAnError() {
        BrowserActivity activity = open(null);
        WebView webView = activity.findViewById(R.id.webView);
        MultiStateView state = activity.findViewById(R.id.multiStateView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // File URLs must not be allowed to read other file URLs.
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        // View state 3 is expected while loading, 0 once progress reaches 100, and 4 after a
        // main-frame error.
        assertEquals(3, state.getViewState());
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        chrome.onReceivedTitle(webView, "用户协议");
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Progress 100 ends the load: the state view switches and the progress bar is hidden.
        chrome.onProgressChanged(webView, 100);
        assertEquals(0, state.getViewState());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Reports a failed main-frame GET for the page URL itself; isForMainFrame returns true
        // here, the case the test expects to switch to the error state.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(4, state.getViewState());
        // Loading another URL first means the final last-loaded check can only pass if the retry
        // loaded url again, not because of a stale value.
        webView.loadUrl("about:blank");
        state.findViewById(R.id.btn_retry).performClick();
        idle();
        assertEquals(3, state.getViewState());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void linksLongPressJsBridgeAndAlertsReachTheApp() {
        BrowserActivity activity = open("关于");
        WebView webView = activity.findViewById(R.id.webView);
        // A tel: link must be intercepted (true) and handed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("tel:10086", view.getDataString());

        // With CALL_PHONE granted, a long press on a phone hit-test result must lead to an
        // ACTION_DIAL intent once queued work has run.
        grant(Manifest.permission.CALL_PHONE);
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.PHONE_TYPE, "tel:10010"));
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        idle();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // The bridge is registered under the name android. Action 5 with a callback name must
        // answer by evaluating JavaScript that calls that function.
        JsBridgeWrapper bridge = (JsBridgeWrapper) shadowOf(webView).getJavascriptInterface("android");
        bridge.nativeMethod("{\"action\":5,\"callback\":\"onNotify\"}");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("javascript:onNotify("));

        // A page alert must appear as an AppCompat AlertDialog; the JsResult receiver here does
        // nothing with the outcome.
        shadowOf(webView).getWebChromeClient().onJsAlert(webView, url, "已保存", new JsResult(result -> { }));
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        // Action 1 from the page must finish the activity once posted work runs.
        bridge.nativeMethod("{\"action\":1}");
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadStartsAfterStoragePermission() {
        // Storage permission is granted before the activity opens, so the download goes straight
        // to DownloadManager.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserActivity activity = open("下载");
        String fileUrl = TestBackend.start() + "files/app.apk";
        // Calls the download callback with an empty user agent and a content-disposition that
        // names the file. Exactly one request must be queued, and its title must be the filename
        // taken from that header.
        shadowOf((WebView) activity.findViewById(R.id.webView)).getDownloadListener()
                .onDownloadStart(fileUrl, "", "attachment; filename=owner.apk", "application/vnd.android.package-archive", 100);
        idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("owner.apk", shadowOf(shadowOf(manager).getRequest(0)).getTitle().toString());
    }

    @Test
    public void fileChooserPassesThePickedImageToThePage() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserActivity activity = open("上传");
        WebView webView = activity.findViewById(R.id.webView);
        // Single-slot array so the lambda can keep the URIs the activity hands to the page's
        // file-path callback.
        Uri[][] picked = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> picked[0] = value,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
                });
        idle();
        // The chooser appears as a dialog fragment tagged simple_dialog; clicking tvPhoto must
        // start an activity for result.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        dialog.requireView().findViewById(R.id.tvPhoto).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/1");
        // Delivering RESULT_OK with a content URI through the shadow routes it to
        // onActivityResult, which must pass exactly that one URI to the callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);
        // A cancelled result on the client's request code, after the callback has already been
        // answered, must not throw.
        activity.onActivityResult(activity.getWebViewClient().getRequestCode(), Activity.RESULT_CANCELED, null);
    }
}
