package com.sydenex.network.model

import app.event.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus

class HttpResponse<RESULT> {

    /**
     * 结果状态码
     */
    private var code = 0

    /**
     * 返回信息
     */
    private var msg: String? = null

    /**
     * 具体实体
     */
    private var data: RESULT? = null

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

    fun getCode(): Int {
        return code
    }

    fun getMsg(): String? {
        return msg
    }

    fun getData(): RESULT? {
        return data
    }

    override fun toString(): String {
        return "HttpResponse(code=$code, msg=$msg, data=$data)"
    }

}
