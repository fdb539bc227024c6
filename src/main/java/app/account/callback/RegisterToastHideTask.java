/*
 * Hides the registration screen's tvToast text and its ivTiangle image together, calling
 * StringUtils.setVisible with false on each. It needs no input, so it can be posted to run later.
 */
package app.account.callback;

import android.widget.ImageView;
import android.widget.TextView;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.RegisterActivity;

import app.util.StringUtils;

public final class RegisterToastHideTask implements Runnable {

    public final RegisterActivity activity;

    public RegisterToastHideTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        RegisterActivity registerActivity = this.activity;
        int defaultCode = RegisterActivity.DEFAULT_CODE;
        StringUtils.setVisible((TextView) registerActivity.findViewById(R.id.tvToast), false);
        StringUtils.setVisible((ImageView) registerActivity.findViewById(R.id.ivTiangle), false);
    }
}
