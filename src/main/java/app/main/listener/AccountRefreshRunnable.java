/*
 * Runnable that asks the given AccountFragment to reload its statistics, so the reload can be
 * posted or scheduled as a task.
 */
package app.main.listener;

import com.sydenex.owner.view.main.AccountFragment;

public final class AccountRefreshRunnable implements Runnable {
    public final AccountFragment fragment;

    public AccountRefreshRunnable(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadStatistics();
    }
}
