/*
 * Reports whether the device has a connected active network and, when asked, shows a toast saying
 * a network is required.
 */
package app.network;

import android.content.Context;

import app.log.Logger;
import app.toast.AppToast;

import com.sydenex.BaseApplication;
import com.sydenex.R;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {

    public static boolean checkNetwork(Context context, boolean showErrorTips) {
        // Connectivity is checked through the application context; the passed context is used only
        // to show the toast.
        boolean isConnect = isConnected(BaseApplication.appContext);
        Logger.log("LockNetwork>>>>>isConnect:" + isConnect + ",showNetworkErrorTips:" + showErrorTips);
        if (!isConnect && showErrorTips) {
            AppToast.Companion.showText(context, R.string.text_network_require);
        }
        return isConnect;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
