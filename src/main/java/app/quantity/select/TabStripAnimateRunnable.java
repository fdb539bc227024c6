/*
 * Animates the tab strip's indicator toward new top and bottom positions. It uses two 100 ms
 * ValueAnimators that play one after the other in an AnimatorSet stored on the strip. The sign of
 * direction picks the order: a positive value moves the bottom edge first, a negative value moves
 * the top edge first, and zero creates no animation. On each frame, an animator writes its value
 * into the strip field and invalidates the strip so it redraws.
 */
package app.quantity.select;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.sydenex.view.widget.VerticalTabLayout;

public class TabStripAnimateRunnable implements Runnable {
    public final VerticalTabLayout.TabStrip strip;
    /**
     * Only the sign is read; the magnitude never affects the animation.
     */
    public final int direction;
    /**
     * End value for indicatorBottom.
     */
    public final float targetOffset;
    /**
     * End value for indicatorTop.
     */
    public final float targetHeight;

    public TabStripAnimateRunnable(VerticalTabLayout.TabStrip strip, int direction, float targetOffset, float targetHeight) {
        this.strip = strip;
        this.direction = direction;
        this.targetOffset = targetOffset;
        this.targetHeight = targetHeight;
    }


    @Override
    public void run() {
        // Both stay null when direction is 0, and the null check before the AnimatorSet relies on
        // that.
        ValueAnimator animator1 = null,animator2 = null;//双动画集合

        if (this.direction > 0) {

            // Start values are read when run executes, so the animation starts from wherever the
            // indicator is at that moment. For example, an indicatorBottom of 120 with
            // targetOffset 200 runs 120 to 200.
            animator1 = ValueAnimator.ofFloat(this.strip.indicatorBottom, this.targetOffset).setDuration(100L);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    strip.indicatorBottom = Float.parseFloat(animation.getAnimatedValue().toString());
                    strip.invalidate();

                }
            });

            animator2 = ValueAnimator.ofFloat(this.strip.indicatorTop, this.targetHeight).setDuration(100L);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            strip.indicatorTop = Float.parseFloat(animation.getAnimatedValue().toString());
                            strip.invalidate();

                        }
                    }
            );

        } else if (direction < 0) {
            animator1 = ValueAnimator.ofFloat(this.strip.indicatorTop, this.targetHeight).setDuration(100L);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    strip.indicatorTop = Float.parseFloat(animation.getAnimatedValue().toString());
                    strip.invalidate();
                }
            });

            animator2 = ValueAnimator.ofFloat(this.strip.indicatorBottom, this.targetOffset).setDuration(100L);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    strip.indicatorBottom = Float.parseFloat(animation.getAnimatedValue().toString());
                    strip.invalidate();
                }
            });
        }

        // 先播放第一个动画 再播放第二个
        if (animator1 != null) {
            // The new set is stored in the strip's indicatorAnimator field, replacing the
            // reference to any earlier set.
            this.strip.indicatorAnimator = new AnimatorSet();
            // animator2 starts when animator1 ends, so the whole move takes about 200 ms.
            this.strip.indicatorAnimator.play(animator2).after(animator1);
            this.strip.indicatorAnimator.start();
        }
    }
}
