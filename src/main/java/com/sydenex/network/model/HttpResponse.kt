package com.sydenex.network.model

import app.event.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus

class HttpResponse<RESULT> {

    /**
     * 结果状态码
     */
    var code = 0

    /**
     * 返回信息
     */
    var msg: String? = null

    /**
     * 具体实体
     */
    var data: RESULT? = null

    private val SUCCESS = 200

    /**
     * token过期
     */
    private val TOKEN_EXPIRED = 20003

    /**
     * 暂无数据
     */
    private val EMPTY_DATA = 20004

    val isSuccess: Boolean
        get() = if (code == SUCCESS) {
            true
        } else {
            checkToken()
            false
        }

    val isEmptyData: Boolean
        get() = code == EMPTY_DATA

    fun checkToken(): Boolean {
        if (code == TOKEN_EXPIRED) {
            EventBus.getDefault().post(TokenExpiredEvent())
            return false
        }
        return true
    }

    /** Token check of a response that reached a subscriber (ApiSubscriber.onNext). */
    fun process() {
        checkToken()
    }

    /** Neither a success nor "no data". */
    fun isError(): Boolean = code != SUCCESS && code != EMPTY_DATA

    // the names some callers read msg and data under
    val message: String?
        get() = msg

    val result: RESULT?
        get() = data

    fun c(): RESULT? = data

    fun d(): String? = msg

    override fun toString(): String {
        return "HttpResponse(code=$code, msg=$msg, data=$data)"
    }

}
