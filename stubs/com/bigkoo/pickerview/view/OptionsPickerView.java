/*
 * STAND-IN for Android-PickerView's OptionsPickerView (not served by a registry). Shows, at the bottom of
 * options.decorView, the caller's layout (options.layoutRes, handed to options.customListener) above one to
 * three linked NumberPicker wheels. onClick of a view tagged "submit" reports the picked indexes to
 * options.optionsSelectListener and closes; "cancel" closes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * On show, adds a dimmed full-screen overlay to decorView whose bottom panel holds the custom
 * layout, or else a title, above a row of NumberPicker wheels. The wheel count follows the lists
 * given: three if items3 is set, two if only items2 is set, otherwise one. Turning a wheel refills
 * every wheel below it and resets those to index 0. setPicker may come before or after show. A tap
 * on the dim area outside the panel dismisses the overlay.
 */
public class OptionsPickerView<T> implements View.OnClickListener {
    private final PickerOptions options;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private FrameLayout root;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (root != null) refresh(0);
    }

    public void show() {
        if (isShowing()) return;
        Context ctx = options.context;
        root = new FrameLayout(ctx);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(ctx).inflate(options.layoutRes, panel, false);
            panel.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            TextView title = new TextView(ctx);
            title.setText(options.textContentTitle);
            title.setGravity(Gravity.CENTER);
            panel.addView(title);
        }
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int levels = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            NumberPicker wheel = new NumberPicker(ctx);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            final int level = i;
            wheel.setOnValueChangedListener((p, oldVal, newVal) -> refresh(level + 1));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(v -> dismiss());
        panel.setClickable(true);
        options.decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refresh(0);
    }

    /** Refills the wheels from the given level on, following the picks above it. */
    private void refresh(int from) {
        for (int level = from; level < 3; level++) {
            if (wheels[level] == null) return;
            List<?> list = level == 0 ? items1
                    : level == 1 ? pick(items2, wheels[0].getValue())
                    : pick(pick(items3, wheels[0].getValue()), wheels[1].getValue());
            String[] texts = new String[list == null || list.isEmpty() ? 1 : list.size()];
            texts[0] = "";
            for (int i = 0; list != null && i < list.size(); i++) texts[i] = text(list.get(i));
            NumberPicker wheel = wheels[level];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
        }
    }

    private static List<?> pick(List<?> list, int index) {
        return list == null || index >= list.size() ? null : (List<?>) list.get(index);
    }

    private static String text(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    public boolean isShowing() {
        return root != null && root.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) options.decorView.removeView(root);
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), v);
        }
        dismiss();
    }

    private int value(int level) {
        return wheels[level] == null ? 0 : wheels[level].getValue();
    }
}
