/*
 * Runnable that calls updateIndicator(0.0F) on the VerticalTabLayout's tabStrip each time it runs.
 */
package app.quantity.select;

import com.sydenex.view.widget.VerticalTabLayout;

public final class VerticalTabResetRunnable implements Runnable {
    public final VerticalTabLayout tabLayout;

    public VerticalTabResetRunnable(VerticalTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }


    @Override
    public final void run() {
        this.tabLayout.tabStrip.updateIndicator(0.0F);

    }
}
