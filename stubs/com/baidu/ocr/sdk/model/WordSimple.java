/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): one recognized word. */
package com.baidu.ocr.sdk.model;

public class WordSimple {
    public String words;
}
