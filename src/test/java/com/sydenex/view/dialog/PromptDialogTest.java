/*
 * Checks how PromptDialog behaves when built through its builder with a message and a click
 * listener. The show helper displays the dialog and settles the main looper. Each test then taps a
 * button on the dialog's view and idles the looper again before it asserts. The first test checks
 * that confirm reaches the listener and closes the dialog. The second checks that cancel leaves
 * the dialog open when its listener returns true.
 */
package com.sydenex.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sydenex.owner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirm dialog as its callers build it: a listener returning false lets it close, true keeps it open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptDialogTest {

    /**
     * Shows the dialog and drains the main looper, so requireView() works for the caller as soon
     * as this returns.
     */
    private DialogFragment show(FragmentActivity activity, PromptDialog.PromptDialogClickListener listener) {
        PromptDialog.PromptDialogBuilder builder = PromptDialog.createBuilder(activity);
        builder.message = "是否删除订单？";
        builder.setClickListener(listener);
        DialogFragment dialog = builder.show();
        // Runs the work that show() left pending on the paused main looper, which includes adding
        // the fragment and creating its view.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmRunsTheCallersListenerAndCloses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A one-slot array, because the anonymous listener can only write to an effectively final
        // local.
        boolean[] confirmed = {false};
        DialogFragment dialog = show(activity, new PromptDialog.PromptDialogClickListener() {
            @Override
            public boolean onConfirmClick(View view) {
                confirmed[0] = true;
                return false;
            }
        });
        View root = dialog.requireView();
        assertEquals("是否删除订单？", ((TextView) root.findViewById(R.id.tvMessage)).getText().toString());

        root.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(confirmed[0]);
        // isAdded() is false once the fragment has been removed, so this shows the dialog closed
        // after the listener returned false.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aListenerReturningTrueKeepsTheDialogOpen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Only onCancelClick is overridden here, so the confirm tap below goes through the
        // listener's default confirm handling, which this test expects to close the dialog.
        DialogFragment dialog = show(activity, new PromptDialog.PromptDialogClickListener() {
            @Override
            public boolean onCancelClick(View view) {
                return true;
            }
        });
        dialog.requireView().findViewById(R.id.tvCancel).performClick();
        // The looper is idled before the assertion, so a dismissal that the click had queued would
        // already have happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());

        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
