/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the ID-card recognition request. The recognition is a cloud service that cannot run here: it answers with an OCRError, so the user types name and number. */
package e.c.c.a;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;

public class a {
    final d ocr;
    final IDCardParams params;
    final e_2<IDCardResult> listener;

    public a(d ocr, IDCardParams params, e.c.c.a.f.j_2 parser, File file, e_2<IDCardResult> listener) {
        this.ocr = ocr;
        this.params = params;
        this.listener = listener;
    }

    public void a(AccessToken token) {
        if (token == null || token.c()) {
            listener.b(new OCRError(110, "Access token invalid"));
        } else {
            listener.b(new OCRError(282000, "识别服务不可用，请手动输入"));
        }
    }
}
