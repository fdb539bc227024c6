package app.widget.listener;

import android.widget.TextView;

/** Click on VerifyCodeTextInputLayout's "send code" prompt. */
public interface TextViewClickCallback {
    void onSendCodeClick(TextView textView);
}
