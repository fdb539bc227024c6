package app.order.callback;

import android.view.View;

import com.sydenex.owner.view.order.activity.RefundAfterSalesEditActivity;

import app.log.Logger;

import java.util.Collection;

public final class RefundReasonPickListener2 implements f.b.a.c.c {
    public final RefundAfterSalesEditActivity activity;

    public RefundReasonPickListener2(RefundAfterSalesEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int options1, int options2, int options3, View v) {
        Collection<?> reasons = activity.reasonList;
        if (reasons != null && !reasons.isEmpty()) {
            Logger.log("\u4f60\u9009\u4e2d\u4e86" + activity.reasonList.get(options1).getReason());
        }
    }
}
