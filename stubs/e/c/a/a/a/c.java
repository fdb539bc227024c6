/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the statistics store (a context, b file, c properties, d device, e product). */
package e.c.a.a.a;

import android.content.Context;

import java.io.File;
import java.util.Properties;

public class c {
    private static final c INSTANCE = new c();
    public Context a;
    public File b;
    public Properties c;
    public d d;
    public String e;

    public static c b() {
        return INSTANCE;
    }
}
