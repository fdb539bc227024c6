/*
 * Click handler in MainActivity that opens OneKeyRenovationDialog through its Builder with the
 * activity and its support FragmentManager. Each click builds and shows a new dialog.
 */
package app.main.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.sydenex.owner.view.main.MainActivity;
import com.sydenex.owner.view.renovation.dialog.OneKeyRenovationDialog;

public final class OneKeyRenovationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OneKeyRenovationClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        new OneKeyRenovationDialog.Builder(activity, fragmentManager, OneKeyRenovationDialog.class).show();
    }
}
