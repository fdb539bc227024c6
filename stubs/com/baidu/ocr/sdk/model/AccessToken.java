/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): an access token (a() = the token, c() = has expired). */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String token;
    private final long expiresAt;

    public AccessToken(String token, long expiresInSeconds) {
        this.token = token;
        this.expiresAt = System.currentTimeMillis() + expiresInSeconds * 1000;
    }

    public String a() {
        return token;
    }

    public boolean c() {
        return System.currentTimeMillis() > expiresAt;
    }
}
