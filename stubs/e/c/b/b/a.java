/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the licence check runnable; the stand-in has no licence server and accepts. */
package e.c.b.b;

import android.content.Context;

public class a implements Runnable {
    public a(String licenseId, String licenseFile, Context context, boolean online) {
    }

    @Override
    public void run() {
    }
}
