/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the OCR singleton: a() instance, c(listener, ctx) fetches the access token, fields a token, b_3 auth type, c ak, d sk, e_3 licence, f context. */
package e.c.c.a;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;

public class d {
    private static final d INSTANCE = new d();
    public AccessToken a;
    public int b_3 = 1;
    public String c;
    public String d;
    public String e_3;
    public Context f;

    public static d a() {
        return INSTANCE;
    }

    /** Fetches the access token; the stand-in issues a local one valid for 30 days. */
    public void c(e_2<AccessToken> listener, Context context) {
        b(context);
        a = new AccessToken("ocr-" + Long.toHexString(System.nanoTime()), 30L * 24 * 3600);
        listener.a(a);
    }

    public void b(Context context) {
        f = context.getApplicationContext();
    }
}
