/*
 * Runs the Alipay payment for one order string and reports the outcome back. PayTask.payV2 blocks
 * until the payment flow ends, so this belongs on a worker thread. Its result map is logged, then
 * sent to the helper's handler.
 */
package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.sydenex.owner.alipay.AliPayApiHelper;

import java.util.Map;

public final class AliPayRunnable implements Runnable {
    public final AliPayApiHelper helper;
    public final String orderInfo;

    public AliPayRunnable(AliPayApiHelper helper, String orderInfo) {
        this.helper = helper;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        AliPayApiHelper payHelper = this.helper;
        String order = this.orderInfo;
        Map<String, String> payV2 = new PayTask(payHelper.activity).payV2(order, true);
        Log.i("msp", payV2.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payV2;
        // Handlers tell this result apart by what = 1; obj carries the payV2 map unchanged.
        payHelper.handler.sendMessage(msg);
    }
}
