/*
 * Maps a tapped option in the one-key renovation dialog to that option's renovation activity and
 * asks the dialog to launch it, then closes the dialog. The clicked view's id is compared against
 * six option ids in turn. The first match picks the NewHouse, OldHouse, KitchenAndBathroom,
 * PaintRenewal, ScatteredRenovation or OtherRenovation activity.
 */
package app.renovation.listener;

import android.view.View;

import com.sydenex.owner.R;
import com.sydenex.owner.view.renovation.activity.KitchenAndBathroomRenovationActivity;
import com.sydenex.owner.view.renovation.activity.NewHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.OldHouseRenovationActivity;
import com.sydenex.owner.view.renovation.activity.OtherRenovationActivity;
import com.sydenex.owner.view.renovation.activity.PaintRenewalActivity;
import com.sydenex.owner.view.renovation.activity.ScatteredRenovationActivity;
import com.sydenex.owner.view.renovation.dialog.OneKeyRenovationDialog;

import java.util.Objects;

public final class RenovationOptionClickListener implements View.OnClickListener {
    public final OneKeyRenovationDialog dialog;

    public RenovationOptionClickListener(OneKeyRenovationDialog oneKeyRenovationDialog) {
        this.dialog = oneKeyRenovationDialog;
    }

    @Override
    public final void onClick(View view) {
        OneKeyRenovationDialog oneKeyRenovationDialog = this.dialog;
        Objects.requireNonNull(oneKeyRenovationDialog);
        Integer num = null;
        // A null view leaves num null, which fails every id test, so nothing is launched but the
        // dialog is still dismissed.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num == null || num.intValue() != R.id.tvNewHouse) {
            if (num == null || num.intValue() != R.id.tvOldHouse) {
                if (num == null || num.intValue() != R.id.tvKitchenAndBathroom) {
                    if (num == null || num.intValue() != R.id.tvPaintRenewal) {
                        if (num == null || num.intValue() != R.id.tvScatteredRenovation) {
                            // A view whose id matches none of the six options falls through here
                            // and launches nothing.
                            if (num != null && num.intValue() == R.id.tvOtherRenovation) {
                                oneKeyRenovationDialog.launchActivity(OtherRenovationActivity.class);
                            }
                        } else {
                            oneKeyRenovationDialog.launchActivity(ScatteredRenovationActivity.class);
                        }
                    } else {
                        oneKeyRenovationDialog.launchActivity(PaintRenewalActivity.class);
                    }
                } else {
                    oneKeyRenovationDialog.launchActivity(KitchenAndBathroomRenovationActivity.class);
                }
            } else {
                oneKeyRenovationDialog.launchActivity(OldHouseRenovationActivity.class);
            }
        } else {
            oneKeyRenovationDialog.launchActivity(NewHouseRenovationActivity.class);
        }
        // Dismissal runs after every click, matched or not, so the dialog closes even when no
        // activity was launched. Any launchActivity call happens before this dismiss.
        oneKeyRenovationDialog.dismissAllowingStateLoss();
    }
}
