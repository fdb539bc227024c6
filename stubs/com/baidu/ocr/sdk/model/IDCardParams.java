/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the ID-card request: image file (h/c), side (g/b), detect direction (f), quality (d). */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality = 20;

    public void h(File file) {
        imageFile = file;
    }

    public void g(String side) {
        idCardSide = side;
    }

    public void f(boolean detect) {
        detectDirection = detect;
    }

    public File c() {
        return imageFile;
    }

    public int d() {
        return imageQuality;
    }

    public String b() {
        return idCardSide;
    }
}
