/*
 * Touch filter for the main activity. It passes touch events to the given GestureDetector only
 * while the home tab button is checked.
 */
package app.main.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.sydenex.owner.R;
import com.sydenex.owner.view.main.MainActivity;

public final class MainHomeTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final GestureDetector gestureDetector;

    public MainHomeTouchListener(final MainActivity activity,
                                 final GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(final View view,
                                 final MotionEvent motionEvent) {
        // Gestures are only handled while the home tab is selected
        RadioButton homeButton = (RadioButton) activity.findViewById(R.id.tvNavHome);
        // Returning false leaves the event unconsumed. The button is looked up again on every
        // event, so a missing button also gives false.
        return homeButton != null && homeButton.isChecked()
                ? gestureDetector.onTouchEvent(motionEvent) : false;
    }
}
