/*
 * Enables the publish button on the review screen only while etWriteReview has text, as judged by
 * StringUtils.hasText. It runs as an ActionCallback, and a missing btnPublish makes it a no-op.
 */
package app.order.callback;

import android.widget.Button;
import android.widget.EditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.order.activity.OrderWriteReviewActivity;
import com.sydenex.view.base.activity.BaseActivity;

import app.listener.ActionCallback;
import app.util.StringUtils;

public final class ReviewTextCallback implements ActionCallback {
    public final OrderWriteReviewActivity activity;

    public ReviewTextCallback(OrderWriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        Button btnPublish = (Button) activity.findViewById(R.id.btnPublish);
        if (null != btnPublish) {
            btnPublish.setEnabled(StringUtils.hasText(this.activity,
                StringUtils.getText(this.activity, (EditText) this.activity.findViewById(R.id.etWriteReview))));
        }
    }
}
