/* STAND-IN for the Alipay share SDK (not served): receives requests and responses handed back by Alipay. */
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
