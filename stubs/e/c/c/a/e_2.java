/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): OnResultListener (a = result, b = error). */
package e.c.c.a;

import com.baidu.ocr.sdk.exception.OCRError;

public interface e_2<T> {
    void a(T result);

    void b(OCRError error);
}
