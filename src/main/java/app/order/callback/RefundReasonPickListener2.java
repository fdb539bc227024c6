/*
 * Receives the option chosen in the refund reason picker and only logs the chosen reason's value.
 * The choice is neither stored nor sent anywhere.
 */
package app.order.callback;

import android.view.View;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;

import app.log.Logger;

import java.util.Collection;

public final class RefundReasonPickListener2 implements OnOptionsSelectListener {
    public final RefundAfterSalesEditActivity activity;

    public RefundReasonPickListener2(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        Collection<?> reasons = activity.reasonList;
        if (reasons != null && !reasons.isEmpty()) {
            // options2 and options3 are ignored. options1 is used directly as an index into
            // reasonList and must be valid, because the emptiness check alone does not bound it.
            Logger.log("\u4f60\u9009\u4e2d\u4e86" + activity.reasonList.get(options1).getReason_val());
        }
    }
}
