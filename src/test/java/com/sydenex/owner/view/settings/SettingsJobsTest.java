/*
 * Drives the settings-area screens under Robolectric: each test opens an activity, clicks its
 * views as a user would, and then checks the activity it starts, the toast, the dialog, the
 * clipboard or the stored login state. Screens that need a session must be opened only after
 * newUser or TestBackend.login has stored one. Results that arrive after background work are
 * waited for through TestBackend.await. The static helpers all work on the main looper: idle
 * drains queued main-thread work, confirm clicks the confirm button of the tagged prompt, and
 * awaitStarted waits for the next started activity.
 */
package com.sydenex.owner.view.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.BaseApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.account.model.UserModel;
import com.sydenex.owner.view.settings.activity.AccountCancelFailureActivity;
import com.sydenex.owner.view.settings.activity.AccountCancelSuccessActivity;
import com.sydenex.owner.view.settings.activity.AccountCancellationActivity;
import com.sydenex.owner.view.settings.activity.ChangePasswordActivity;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.owner.view.settings.activity.LogCatActivity;
import com.sydenex.owner.view.settings.activity.HelpAndFeedbackActivity;
import com.sydenex.owner.view.settings.activity.SettingsActivity;
import com.sydenex.owner.view.browser.BrowserActivity;
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity;

import app.network.NetworkLayerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.util.StringUtils;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Builds the activity with the launch intent when one is given, or with Robolectric's default
     * intent for the class when it is null. It then runs setup (create, start, resume and visible)
     * and returns the live instance.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return (intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent)).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks, fragment transactions
        // and dialog shows have happened before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the confirm (right) button of the PromptDialog that the screen shows. */
    static void confirm(FragmentActivity activity) {
        // The first idle commits the dialog fragment's transaction; without it findFragmentByTag
        // would not yet find the prompt and would return null.
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("simple_dialog");
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        // The second idle lets the main-thread work started by the click run before the test
        // asserts.
        idle();
    }

    static Intent awaitStarted(Activity activity) {
        // peekNextStartedActivity checks without consuming, so the intent is still queued for
        // getNextStartedActivity, which removes and returns it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers a fresh user through the app's client and keeps its session. */
    static void newUser(String phone) {
        UserModel user = TestBackend.register(phone);
        // Stores the login flag, phone and token, so that screens opened afterwards find a
        // logged-in session.
        StringUtils.markLoggedIn();
        StringUtils.saveUserPhone(user.phone);
        StringUtils.saveAccessToken(user.access_token);
    }

    static void cancelAccount(AccountCancellationActivity activity) {
        View apply = activity.findViewById(R.id.btnApply);
        // The apply button starts disabled and is enabled only after the checkbox is ticked; these
        // asserts pin that gating before the confirmation dialog is accepted.
        assertFalse(apply.isEnabled());
        activity.findViewById(R.id.cbAccountCancellation).performClick();
        assertTrue(apply.isEnabled());
        apply.performClick();
        confirm(activity);
    }

    @Test
    public void changePasswordSendsTheCodeSubmitsAndOpensLogin() {
        String phone = "13900000001";
        newUser(phone);
        ChangePasswordActivity activity = open(ChangePasswordActivity.class, null);
        ((EditText) activity.findViewById(R.id.etUserPhone)).setText(phone);
        idle();
        TextView prompt = activity.findViewById(R.id.tv_prompt);
        assertTrue(prompt.isEnabled());
        prompt.performClick();
        TestBackend.await(() -> !prompt.isEnabled()); // the countdown runs once the code is sent
        ((EditText) activity.findViewById(R.id.etVerificationCode)).setText(phone.substring(5));
        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("654321");
        // The code typed above is substring(5) of the phone, which is 000001 for 13900000001.
        // Submitting it with the new password must start the login screen and finish this
        // activity.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAccountAfterCheckboxAndConfirmationShowsSuccess() {
        newUser("13900000002");
        AccountCancellationActivity activity = open(AccountCancellationActivity.class, null);
        cancelAccount(activity);
        assertEquals(AccountCancelSuccessActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        // A successful cancellation also drops the local session.
        assertFalse(StringUtils.isLoggedIn());
    }

    @Test
    public void cancelAccountRefusedListsTheServersReasons() {
        TestBackend.login(); // the demo user has a decoration in progress
        AccountCancellationActivity activity = open(AccountCancellationActivity.class, null);
        cancelAccount(activity);
        // The intent that was started is replayed into a fresh AccountCancelFailureActivity, so
        // its extras fill in the reason text.
        AccountCancelFailureActivity failure = open(AccountCancelFailureActivity.class, awaitStarted(activity));
        String reasons = ((TextView) failure.findViewById(R.id.tvErrorContent)).getText().toString();
        // The reasons are numbered from 1, one per line; the assertion message prints the full
        // text if the check fails.
        assertTrue(reasons, reasons.startsWith("1.装修服务 海景花园 正在进行\n2.装修服务"));
        // A refused cancellation leaves the user logged in.
        assertTrue(StringUtils.isLoggedIn());
    }

    @Test
    public void logViewerListsCrashLogsAndCopiesOne() throws IOException {
        // The file goes into the logCat folder of the disk cache with the crash- prefix, which is
        // where the viewer must find it.
        File log = new File(BaseApplication.instance.getDiskCacheDirPath("diskCache", "logCat"), "crash-2026-12-18 10:00:00.log");
        try (FileWriter writer = new FileWriter(log)) {
            writer.write("java.lang.IllegalStateException: boom");
        }
        LogCatActivity activity = open(LogCatActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test waits for exactly one row.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out in a fixed 1080 by 1920 box makes the RecyclerView create its
        // view holders; before layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(log.getName(), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        row.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button copies the log text, and idle lets that copy land before the
        // clipboard is read.
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.IllegalStateException: boom", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUncaughtExceptionLeavesACrashLogThatTheViewerLists() throws InterruptedException {
        // The current security manager is saved so that the finally block can put it back for
        // later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the app's CrashHandler ends the process; keep the test JVM
            @Override
            public void checkPermission(java.security.Permission permission) {
                // exitVM permissions are the ones checked on a JVM exit, so an exit call throws
                // SecurityException here instead of stopping the runner. Every other permission is
                // allowed, because the override does nothing for it.
                if (permission.getName().startsWith("exitVM")) throw new SecurityException(permission.getName());
            }
        });
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom in the background");
            });
            crashing.start();
            // An uncaught exception's handler runs on the dying thread itself, so join returns
            // only after the crash handling, including the log write, has finished.
            crashing.join();
        } finally {
            System.setSecurityManager(before);
        }
        LogCatActivity activity = open(LogCatActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only a non-empty list is required here; the row at position 0 must carry the crash-
        // prefix.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(android.R.id.text1)).getText().toString().startsWith("crash-"));
        row.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog body starts with the exception's string form, which is the class name
        // followed by the message.
        assertTrue(message.getText().toString().startsWith("java.lang.IllegalStateException: boom in the background"));
    }

    @Test
    public void cacheSizeIsShownAndClearedAfterConfirmation() throws IOException {
        File dir = BaseApplication.instance.getDiskCacheRootDirFile("diskCache");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "page.cache"))) {
            // Each of the 2048 NUL chars encodes to one byte, so the file holds 2048 bytes, shown
            // as 2048 / 1024 = 2.00 KB.
            writer.write(new char[2048]);
        }
        SettingsActivity activity = open(SettingsActivity.class, null);
        TextView size = activity.findViewById(R.id.tvCacheSize);
        assertEquals("2.00 KB", size.getText().toString());
        activity.findViewById(R.id.llClearCache).performClick();
        confirm(activity);
        // After the prompt is confirmed, the label is refreshed to 0.00 B and a success toast
        // follows; both arrive asynchronously.
        TestBackend.await(() -> size.getText().toString().equals("0.00 B"));
        TestBackend.await(() -> "缓存清除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateCheckSaysTheAppIsUpToDate() {
        TestBackend.start();
        SettingsActivity activity = open(SettingsActivity.class, null);
        activity.findViewById(R.id.tvUpdateVersion).performClick();
        TestBackend.await(() -> "目前已经是最新版本了，不需要更新。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOutAfterConfirmationClearsTheSession() {
        TestBackend.login();
        SettingsActivity activity = open(SettingsActivity.class, null);
        View logOut = activity.findViewById(R.id.tvLogOut);
        // Log out is visible only while a user is logged in.
        assertEquals(View.VISIBLE, logOut.getVisibility());
        logOut.performClick();
        confirm(activity);
        assertFalse(StringUtils.isLoggedIn());
        assertEquals(View.GONE, logOut.getVisibility()); // Settings heard the sign-out event
        // After log out the settings screen finishes as well.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpOpensCustomerServiceAgreementOpensTheBrowserAndLogsOpenTheViewer() {
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, null);
        help.findViewById(R.id.tvOnlineService).performClick();
        // These clicks start their activities directly, so the started intent is read without
        // awaiting.
        assertEquals(MessagesServiceActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.tvUserAgreement).performClick();
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The agreement address reaches BrowserActivity through the URL extra.
        assertEquals("https://app.renovation.example/wap/user/article?id=1", browser.getStringExtra("URL"));
        settings.findViewById(R.id.tvShowErrorMsg).performClick();
        assertEquals(LogCatActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
