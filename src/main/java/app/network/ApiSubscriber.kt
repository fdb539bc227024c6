package app.network

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import com.sydenex.network.model.HttpResponse
import com.sydenex.view.dialog.LoadingDialogFragment
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 订阅回调，可在订阅时显示加载框
 */
abstract class ApiSubscriber : Subscriber<Any> {

    var subscription: Subscription? = null//订阅
    var completed: Boolean = false//是否完成
    var loading: Boolean = false//是否加载中
    var context: Context? = null//上下文
    var showLoading: Boolean = false//是否显示Loading
    var cancelable: Boolean = false//是否Loading可点击
    private var loadingDialog: LoadingDialogFragment? = null//加载框

    constructor() {
        init(null, false, false)
    }

    constructor(context: Context?) {
        init(context, true, false)
    }

    constructor(context: Context, showLoading: Boolean) {
        init(context, showLoading, false)
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        onComplete()
        val msg = t.message + ""
        Logger.report(Log.WARN, "onError", msg)
    }

    override fun onComplete() {
        completed = true
        loading = false
        Logger.log("Subscriber>>>closeDialog:$loadingDialog")
        if (loadingDialog != null) {
            Logger.log("Subscriber>>>closeDialog")
            loadingDialog!!.dismissAllowingStateLoss()
        }
        loadingDialog = null
    }

    override fun onNext(data: Any?) {
        //防止出现异常,造成空指针或者窗口已销毁的异常
        val ctx: Context? = this.context
        if(ctx is Activity){
            if (!ctx.isDestroyed) {
                if(data is HttpResponse){
                    data.process()
                }
                onData(data)
            }
        }
        else{
            if(data is HttpResponse){
                data.process()
            }
            onData(data)
        }
    }

    override fun onSubscribe(subscription: Subscription) {
        this.subscription = subscription
        subscription.request(Long.MAX_VALUE)
        if (!completed) {
            Logger.log("Subscriber>>>showDialog：" + showLoading)
            if (showLoading && !loading) {
                val fragmentManager = when (context) {
                    is FragmentActivity -> {
                        (context as FragmentActivity).supportFragmentManager
                    }
                    else -> {
                        null
                    }
                }

                if (Looper.getMainLooper() == Looper.myLooper()) {
                    if (fragmentManager != null) {
                        if (loadingDialog == null) {
                            loadingDialog = LoadingDialogFragment()
                            loadingDialog!!.setOutsideTouchable(cancelable)
                        }
                        loadingDialog!!.finished = false
                        loading = true
                        loadingDialog!!.show(fragmentManager, "loading_fragment")
                    }
                }
            }
        }
    }

    fun init(context: Context?, showLoading: Boolean, cancelable: Boolean) {
        this.context = context
        this.showLoading = showLoading
        this.cancelable = cancelable
    }

    open fun onData(data: Any?) {
    }


}
