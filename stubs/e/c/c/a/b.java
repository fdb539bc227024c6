/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the licence token listener that runs a request once the token is there. */
package e.c.c.a;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class b implements e_2<AccessToken> {
    public final e_2 a;
    final d ocr;
    final e.c.c.a.a request;

    public b(d ocr, e.c.c.a.a request) {
        this.ocr = ocr;
        this.request = request;
        this.a = request.listener;
    }

    @Override
    public void a(AccessToken token) {
        ocr.a = token;
        request.a(token);
    }

    @Override
    public void b(OCRError error) {
        a.b(error);
    }
}
