/*
 * Receives the H5 pay SDK's result and navigates the web view client to the return URL it reports.
 */
package app.browser;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

import app.util.StringUtils;

public final class H5PayResultCallback implements H5PayCallback{
    public final BrowserWebViewClient host;

    public H5PayResultCallback(BrowserWebViewClient host) {
        this.host = host;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        String returnUrl = result.getReturnUrl();
        // An empty or missing return URL leaves the current page unchanged.
        if (StringUtils.isNotEmpty(returnUrl)) {
            host.loadUrl(returnUrl);
        }
    }
}
