/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the token listener that runs a request once the token is there. */
package e.c.c.a;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class c implements e_2<AccessToken> {
    final e.c.c.a.a request;

    public c(d ocr, e.c.c.a.a request) {
        this.request = request;
    }

    @Override
    public void a(AccessToken token) {
        request.a(token);
    }

    @Override
    public void b(OCRError error) {
        request.listener.b(error);
    }
}
