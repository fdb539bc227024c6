/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): an ID-card result (c() = number, d() = name). */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    public WordSimple idNumber;
    public WordSimple name;

    public WordSimple c() {
        return idNumber;
    }

    public WordSimple d() {
        return name;
    }
}
