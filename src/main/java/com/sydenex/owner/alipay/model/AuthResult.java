/*
 * Parses the raw map of an Alipay auth call. resultStatus, result and memo are copied from the
 * map, and other keys are ignored. The result string is then split on & into name=value pairs,
 * from which result_code and auth_code are taken. With removeBrackets, a value wrapped in double
 * quotes loses them.
 */
package com.sydenex.owner.alipay.model;

import android.text.TextUtils;

import java.util.Map;

/** 支付宝授权结果：resultStatus、memo 及 result 中的 result_code 等字段 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry, resultCode and authCode stay null.
        if (result == null) return;
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no = are skipped. Only the first = splits a pair, so a value may itself
            // contain = signs.
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character from counting as both the opening and
            // the closing quote: "\"abc\"" becomes abc, while "\"" is left as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            String name = pair.substring(0, eq);
            if (name.equals("result_code")) {
                resultCode = value;
            } else if (name.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
