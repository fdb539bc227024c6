/*
 * Helpers shared by the account screens' Robolectric tests. open starts TestBackend, creates the
 * activity, gives its window a fixed 1080 by 1920 layout and runs pending main-looper work. The
 * other helpers type text, tap views and wait on TestBackend.await for a toast or a started
 * activity. Tests call open first and then drive the screen with the other helpers.
 */
package com.sydenex.owner.view.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.sydenex.BaseApplication;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testutil.TestBackend;

/** Helpers of the account screens' tests: start a screen, type, tap the send-code prompt, wait for answers. */
public abstract class AccountTestBase {
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        TestBackend.start();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // An exact measure and layout give each view a real size, so code that needs laid-out
        // views, such as RecyclerView rows, has children to find.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling the main looper runs work the screen posted during setup before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs anything the click posted, so assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the "get code" prompt of a VerifyCodeTextInputLayout and waits for the server's answer. */
    static void sendCode(Activity activity, int layoutId) {
        // Clearing earlier toasts makes the wait below end only on the toast this tap produces.
        ShadowToast.reset();
        CheckedTextView prompt = find((ViewGroup) activity.findViewById(layoutId));
        prompt.performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Depth-first search that returns the first CheckedTextView found, or null; sendCode needs the
     * layout to contain one.
     */
    private static CheckedTextView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckedTextView) return (CheckedTextView) child;
            if (child instanceof ViewGroup) {
                CheckedTextView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String awaitToast() {
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // removes it from the queue and a second call would not return it.
        TestBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
