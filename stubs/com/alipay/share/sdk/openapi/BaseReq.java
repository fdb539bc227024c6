/* STAND-IN for the Alipay share SDK (not served): a request sent to Alipay. */
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
