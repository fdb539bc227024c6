/* STAND-IN for the Alipay share SDK (not served): Alipay's answer to a request. */
package com.alipay.share.sdk.openapi;

public class BaseResp {
    public int errCode;
    public String errStr;
}
