/*
 * Wraps a raw string map of payment result fields, copying the values stored under the keys
 * resultStatus, result and memo into fields that the getters return and toString prints.
 */
package com.sydenex.owner.alipay.model;

import android.text.TextUtils;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Any key other than the three known ones is ignored, and a key that is absent leaves its
     * field null; a null map throws when its key set is read.
     */
    public PayResult(Map<String, String> rawResult) {

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {

        return memo;
    }

    public String getResult() {

        return result;
    }

    public String getResultStatus() {

        return resultStatus;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
