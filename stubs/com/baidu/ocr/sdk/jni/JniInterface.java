/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the native token helper; here the library always loads and the token is derived from the context. */
package com.baidu.ocr.sdk.jni;

import android.content.Context;

public class JniInterface {
    /** The error thrown while loading the native library; null when it loaded. */
    public static Throwable a;

    public String getToken(Context context) {
        return "native-" + context.getPackageName();
    }

    public String getTokenFromLicense(Context context, byte[] license, int length) {
        return "license-" + length;
    }

    public byte[] init(Context context, String deviceInfo) {
        return deviceInfo == null ? new byte[0] : deviceInfo.getBytes();
    }
}
