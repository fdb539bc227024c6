/*
 * Shows a list of tip strings one line at a time, sliding each new tip up over the old one. Two
 * stacked TextViews take turns. switchTextViews writes the next tip into one view and animates it
 * in while the other slides out. The end of the enter animation calls switchTextViews again, so
 * the cycle keeps running once setTipList starts it. tipIndex is the shared cursor: its parity
 * picks the view that gets the next tip, and the listener is told the list position of each tip
 * shown.
 */
package com.sydenex.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydenex.R;

import java.util.List;

/**
 * 设置tipList后将自动翻页。如果tipList只有一条提示则不会翻页
 */

public class LooperTextView extends FrameLayout {
    public static final int INITIAL_INDEX = 0;

    public List<String> tips;
    /**
     * Counts up and is only reset by setTipList; getNextTip takes it modulo the list size.
     */
    public int tipIndex = INITIAL_INDEX;//下一条要显示的tip的编号
    public TextView currentTextView, nextTextView;
    public Animation exitAnimation, enterAnimation;
    /**
     * Starts at 0, so the first time check in the enter listener passes.
     */
    public long lastSwitchTime;
    public OnTextChangeListener listener;

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initAnimations();
    }

    public LooperTextView(Context context) {
        super(context);
        initViews();
        initAnimations();
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnimations();
    }

    /**
     * 将返回的tips进行循环显示
     *
     * @return ShowingTips
     */
    private String getNextTip() {
        if (tips == null || tips.isEmpty()) {
            return null;
        }

        // Post-increment, then modulo: with 3 tips, tipIndex values 0, 1, 2, 3 yield tips 0, 1, 2,
        // 0.
        return tips.get(tipIndex++ % tips.size());
    }

    public final void initAnimations() {
        exitAnimation = createSlideAnimation(0, -1);
        enterAnimation = createSlideAnimation(1, 0);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new switch starts only if at least 1000 ms have passed since the last one
                // started here. Each slide ends about 3000 ms after it starts (2000 ms offset plus
                // 1000 ms move), so in steady play the check passes and the loop continues.
                if (System.currentTimeMillis() - lastSwitchTime >= 1000) {
                    lastSwitchTime = System.currentTimeMillis();
                    switchTextViews();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public final void initViews() {
        currentTextView = createTextView();
        nextTextView = createTextView();
        // nextTextView is added first, so currentTextView is drawn above it at the start.
        addView(nextTextView);
        addView(currentTextView);
    }

    /**
     * Y values are fractions of the view's own height: 1 is one height below and -1 is one height
     * above. Each call builds a new animation that waits 2000 ms and then moves over 1000 ms.
     */
    public final Animation createSlideAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(1000);
        animation.setStartOffset(2000);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public final TextView createTextView() {
        TextView txView = new TextView(getContext());
        txView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        txView.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen._5dp));
        txView.setGravity(Gravity.CENTER_VERTICAL);
        txView.setLines(1);
        txView.setEllipsize(TextUtils.TruncateAt.END);
        txView.setTextColor(Color.parseColor("#717171"));
        txView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        return txView;
    }

    public final void showNextTip(TextView txView) {
        String tip = getNextTip();
        // An empty or null tip still advances tipIndex but leaves the text and the listener
        // untouched.
        if (!TextUtils.isEmpty(tip)) {
            txView.setText(Html.fromHtml(tip));
            if (listener != null) {
                // tipIndex was already advanced, so subtracting one gives the position of the tip
                // just set.
                listener.onTextChanged((tipIndex - 1) % tips.size());
            }
        }
    }

    public final void switchTextViews() {
        // With a single tip nothing animates, so the loop never starts and the first tip stays on
        // screen.
        if (tips == null || tips.size() <= 1) {
            return;
        }

        // Right after setTipList, tipIndex is 1 here, so tip 1 goes into nextTextView. The next
        // pass sees 2 and writes into currentTextView, so the two views alternate.
        if (tipIndex % 2 == 0) {
            showNextTip(currentTextView);
            nextTextView.startAnimation(exitAnimation);
            currentTextView.startAnimation(enterAnimation);
            bringChildToFront(nextTextView);
        } else {
            showNextTip(nextTextView);
            currentTextView.startAnimation(exitAnimation);
            nextTextView.startAnimation(enterAnimation);
            bringChildToFront(currentTextView);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public void setTipList(List<String> tips) {
        this.tips = tips;
        tipIndex = INITIAL_INDEX;
        // Shows tip 0 at once without animation; tipIndex is then 1 when switchTextViews begins
        // the sliding loop.
        showNextTip(currentTextView);
        switchTextViews();
    }

    public interface OnTextChangeListener {
        void onTextChanged(int position);
    }
}
