/*
 * Runnable that, in right-to-left layouts, moves the strip's indicator to the right edge and then
 * always invalidates the strip to redraw it.
 */
package app.quantity.select;

import com.sydenex.view.widget.VerticalTabLayout;

public class TabStripMeasureRunnable implements Runnable {
    public final VerticalTabLayout.TabStrip strip;

    public TabStripMeasureRunnable(VerticalTabLayout.TabStrip strip) {
        this.strip = strip;
    }


    @Override
    public void run() {
        // isRtl 时指示器靠右显示 然后重新绘制

        if (this.strip.tabLayout.isRtl()) this.strip.indicatorLeft = this.strip.getMeasuredWidth() - this.strip.tabLayout.indicatorWidth;
        this.strip.invalidate();
    }


}
