/*
 * Opens the messages service screen from the help and feedback page when the bound view is
 * clicked.
 */
package app.settings.listener;

import android.view.View;

import com.sydenex.owner.view.messages.activity.MessagesServiceActivity;
import com.sydenex.owner.view.settings.activity.HelpAndFeedbackActivity;

public final class HelpMessagesClickListener implements View.OnClickListener {
    public final HelpAndFeedbackActivity activity;

    public HelpMessagesClickListener(HelpAndFeedbackActivity helpAndFeedbackActivity) {
        this.activity = helpAndFeedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Navigation goes through the activity's launchActivity helper, which is given only the
        // target class.
        activity.launchActivity(MessagesServiceActivity.class);
    }
}
