/* STAND-IN for Android-PickerView (not served): receives the indexes picked on the three wheels. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
