/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): Base64Utils. */
package e.c.b.a.a.l;

public class a {
    public static byte[] a(String data, int flags) {
        return android.util.Base64.decode(data, flags);
    }
}
