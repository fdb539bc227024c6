/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): an OCR failure. */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    protected int errorCode;

    public OCRError() {
    }

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
