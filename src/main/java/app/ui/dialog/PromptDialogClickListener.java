package app.ui.dialog;

import android.view.View;

/**
 * Clicks on PromptDialog's two buttons (used as PromptDialog.PromptDialogClickListener). Returning
 * true keeps the dialog open; false (the default) lets it close. Java so that implementers may
 * declare the parameter as View or View? and call super.
 */
public interface PromptDialogClickListener {
    default boolean onCancelClick(View view) {
        return false;
    }

    default boolean onConfirmClick(View view) {
        return false;
    }
}
