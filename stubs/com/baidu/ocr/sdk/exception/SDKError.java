/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): a failure inside the SDK. */
package com.baidu.ocr.sdk.exception;

public class SDKError extends OCRError {
    public SDKError(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
