package app.network;

import android.content.Context;

import app.log.Logger;
import app.toast.AppToast;

import com.sydenex.BaseApplication;
import com.sydenex.R;

import e.i_2;

public final class NetworkChecker {

    public static boolean checkNetwork(Context context, boolean showErrorTips) {
        boolean isConnect = i_2.d0(BaseApplication.appContext);
        Logger.log("LockNetwork>>>>>isConnect:" + isConnect + ",showNetworkErrorTips:" + showErrorTips);
        if (!isConnect && showErrorTips) {
            AppToast.Companion.showText(context, R.string.text_network_require);
        }
        return isConnect;
    }
}
