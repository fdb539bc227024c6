/*
 * Drives VerifyCodeTextInputLayout through one send-and-countdown cycle. The layout is built from
 * code-supplied attributes: the prompt text and a 2-second count. The click listener records the
 * send and calls startCountdown. The test then advances the main looper clock one second at a time
 * and polls the prompt's text. It expects the prompt to go from "重新获取(2)" to "重新获取(1)", then back
 * to "获取验证码" and enabled again.
 */
package com.sydenex.view.widget.compoundtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.sydenex.owner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The verification-code field: the prompt sends the code, then counts down each second on TaskTimer and comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyCodeTextInputLayoutTest {

    /**
     * Polls up to 400 times, sleeping 5 ms each time, which is about 2 s of real time, and idles
     * the main looper on each pass. A tick that reaches the looper after a delay is therefore
     * still run. The final assert reports the actual text if the wait runs out.
     */
    private static void waitForText(TextView view, String expected) throws InterruptedException {
        for (int i = 0; i < 400 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void promptSendsThenCountsDownAndComesBack() throws Exception {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // vctilTime "2" sets the countdown length, so the prompt is expected to show (2), then
        // (1), then its original text.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vctil_text, "获取验证码")
                .addAttribute(R.attr.vctilTime, "2")
                .build();
        VerifyCodeTextInputLayout layout = new VerifyCodeTextInputLayout(activity, attrs);
        layout.addView(new TextInputEditText(layout.getContext()));
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        TextView prompt = layout.findViewById(R.id.tv_prompt);
        layout.updatePromptState(true);

        boolean[] sent = {false};
        // The listener starts the countdown itself, so the countdown begins only when a send is
        // triggered.
        layout.setDrawableClickListener(view -> {
            sent[0] = true;
            layout.startCountdown();
        });
        prompt.performClick();
        assertTrue(sent[0]);
        assertEquals("重新获取(2)", prompt.getText().toString());
        assertFalse(prompt.isEnabled());

        // One second of looper time takes the count from 2 to 1, and a second one ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForText(prompt, "重新获取(1)");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForText(prompt, "获取验证码");
        assertTrue(prompt.isEnabled());
    }
}
