/*
 * Brings the user back to the main screen with its home tab selected. It first posts a navigator
 * event carrying the home menu id on the default EventBus. It then searches the application's
 * tracked activity list for a MainActivity. If one is found, every other tracked activity is
 * finished and dropped from the list; otherwise a new MainActivity is started.
 */
package app.main.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sydenex.BaseApplication;
import com.sydenex.owner.MainApplication;
import com.sydenex.owner.R;
import com.sydenex.owner.view.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class MainActivityNavigator {

    /**
     * Menu id delivered to event subscribers; openMainActivity always posts the home tab id.
     */
    public final int menuId;

    public MainActivityNavigator(int menuId) {
        this.menuId = menuId;
    }

    public static void openMainActivity(Context context) {
        EventBus.getDefault().post(new MainActivityNavigator(R.id.tvNavHome));
        BaseApplication application = MainApplication.instance;
        // Throws NullPointerException when the application instance is not yet set, before
        // anything is searched or started.
        Objects.requireNonNull(application);
        Intrinsics.checkNotNullParameter(MainActivity.class, "clazz");
        boolean exists = false;
        // Only the exact class is compared, so a subclass of MainActivity would not count as
        // existing.
        if (application.getActivities().size() != 0) {
            Iterator<Activity> iterator = application.getActivities().iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getClass(), MainActivity.class)) {
                    exists = true;
                    break;
                }
            }
        }
        if (exists) {
            // MainActivity is already open: close every other activity on top of it.
            BaseApplication application1 = MainApplication.instance;
            Objects.requireNonNull(application1);
            Intrinsics.checkNotNullParameter(MainActivity.class, "clazz");
            Iterator<Activity> iterator = application1.getActivities().iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (Intrinsics.areEqual(activity.getClass(), MainActivity.class)) {
                    try {
                        MainActivity.class.cast(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                activity.finish();
                // Removing through the iterator keeps the application's list in step with the
                // finished activities while it is being walked.
                iterator.remove();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("CHECKED_MENU_ID", R.id.tvNavHome);
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK lets the start succeed when context is not an Activity, and CLEAR_TOP
            // reuses a MainActivity already in the task by clearing those above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
