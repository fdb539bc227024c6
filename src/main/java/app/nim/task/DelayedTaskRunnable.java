/*
 * Runnable that, when run, passes its stored c instance and boolean flag to the static method c.f,
 * deferring that call to whatever thread or handler executes it.
 */
package app.nim.task;

import com.qiyukf.nimlib.net.a.b.a.c;

public final class DelayedTaskRunnable implements Runnable {
    public final c serv;
    public final boolean val$run;

    @Override // java.lang.Runnable
    public final void run() {
        c.f(this.serv, this.val$run);
    }

    public DelayedTaskRunnable(c cVar, boolean z) {
        this.serv = cVar;
        this.val$run = z;
    }
}
