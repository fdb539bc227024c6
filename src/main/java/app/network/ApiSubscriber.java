package app.network;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.log.Logger;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.view.dialog.LoadingDialogFragment;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 订阅回调，可在订阅时显示加载框
 * (Java, so that Kotlin subclasses may override onData with T or T?)
 */
public abstract class ApiSubscriber<T> implements Subscriber<T> {

    public Subscription subscription;//订阅
    public boolean completed = false;//是否完成
    public boolean loading = false;//是否加载中
    public Context context;//上下文
    public boolean showLoading = false;//是否显示Loading
    public boolean cancelable = false;//是否Loading可点击
    private LoadingDialogFragment loadingDialog;//加载框

    public ApiSubscriber() {
        init(null, false, false);
    }

    public ApiSubscriber(Context context) {
        init(context, true, false);
    }

    public ApiSubscriber(Context context, boolean showLoading) {
        init(context, showLoading, false);
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        onComplete();
        String msg = t.getMessage() + "";
        Logger.report(Log.WARN, "onError", msg);
    }

    @Override
    public void onComplete() {
        completed = true;
        loading = false;
        Logger.log("Subscriber>>>closeDialog:" + loadingDialog);
        if (loadingDialog != null) {
            Logger.log("Subscriber>>>closeDialog");
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    @Override
    public void onNext(T data) {
        //防止出现异常,造成空指针或者窗口已销毁的异常
        Context ctx = this.context;
        if (ctx instanceof Activity) {
            if (!((Activity) ctx).isDestroyed()) {
                if (data instanceof HttpResponse) {
                    ((HttpResponse<?>) data).process();
                }
                onData(data);
            }
        } else {
            if (data instanceof HttpResponse) {
                ((HttpResponse<?>) data).process();
            }
            onData(data);
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
        subscription.request(Long.MAX_VALUE);
        if (!completed) {
            Logger.log("Subscriber>>>showDialog：" + showLoading);
            if (showLoading && !loading) {
                FragmentManager fragmentManager = context instanceof FragmentActivity
                        ? ((FragmentActivity) context).getSupportFragmentManager() : null;

                if (Looper.getMainLooper() == Looper.myLooper()) {
                    if (fragmentManager != null) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialogFragment();
                            loadingDialog.setOutsideTouchable(cancelable);
                        }
                        loadingDialog.finished = false;
                        loading = true;
                        loadingDialog.show(fragmentManager, "loading_fragment");
                    }
                }
            }
        }
    }

    public void init(Context context, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    public void onData(T data) {
    }

}
