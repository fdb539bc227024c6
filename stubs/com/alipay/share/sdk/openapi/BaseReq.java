/*
 * STAND-IN for the Alipay share SDK (com.alipay.share.sdk.openapi), which no registry serves.
 */
package com.alipay.share.sdk.openapi;

/** A request sent to Alipay; the transaction names it in the answer. */
public class BaseReq {
    public String transaction;
}
