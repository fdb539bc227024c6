/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): HttpUtil; the token server is a cloud service, so getAccessToken answers with an error. */
package e.c.c.a.f;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 c() {
        return INSTANCE;
    }

    public void b(e.c.c.a.e_2<AccessToken> listener, String url, String body) {
        listener.b(new OCRError(283504, "Network error"));
    }
}
