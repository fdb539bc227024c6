package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.log.Logger;
import app.toast.AppToast;

import com.sydenex.BaseApplication;
import com.sydenex.R;

public final class NetworkChecker {

    public static boolean checkNetwork(Context context, boolean showErrorTips) {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean isConnect = info != null && info.isConnected();
        Logger.log("LockNetwork>>>>>isConnect:" + isConnect + ",showNetworkErrorTips:" + showErrorTips);
        if (!isConnect && showErrorTips) {
            AppToast.Companion.showText(context, R.string.text_network_require);
        }
        return isConnect;
    }
}
