/*
 * Builds and shows a confirmation prompt when the cancel-account control is clicked. The
 * cancellation step itself belongs to CancelAccountDialogListener, which gets the same activity
 * and is set as the dialog's click listener.
 */
package app.settings.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.sydenex.owner.R;
import com.sydenex.owner.view.settings.activity.AccountCancellationActivity;
import com.sydenex.view.dialog.PromptDialog;

/**
 * Asks for confirmation before cancelling the account.
 */
public final class CancelAccountClickListener implements View.OnClickListener {
    public final AccountCancellationActivity activity;

    public CancelAccountClickListener(AccountCancellationActivity accountCancellationActivity) {
        this.activity = accountCancellationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity);
        builder.titleText = "是否确认进行账号注销？";
        // The message colour is resolved through ContextCompat so the lookup works on every
        // supported API level.
        builder.messageTextColor = ContextCompat.getColor(activity, R.color.settings_warning_text);
        builder.messageText = "一旦注销成功将无法挽回，请谨慎操作!";
        builder.rightButtonText = "确认注销";
        builder.setClickListener(new CancelAccountDialogListener(activity));
        builder.show();
    }
}
