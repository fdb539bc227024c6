/*
 * STAND-IN for the Alipay share SDK (com.alipay.share.sdk.openapi), which no registry serves.
 */
package com.alipay.share.sdk.openapi;

/** Alipay's answer: errCode 0 = shared, -2 = cancelled, -3 = failed, -4 = denied. */
public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
