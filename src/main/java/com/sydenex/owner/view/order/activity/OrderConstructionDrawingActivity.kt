/*
 * Fetches the construction drawings for one order and lists them through
 * OrderConstructionDrawingAdapter. onCreate reads the order id from the intent's id extra and
 * gives the adapter this activity. fetchData posts the id as order_id and passes the returned list
 * to applyData on the main thread. Failures show a toast, and neither callback here calls
 * hideLoading.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.OrderConstructionDrawingAdapter
import com.sydenex.owner.view.order.model.OrderDesignDrawingModel
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import app.core.ext.isSuccessful
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.toast.AppToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OrderConstructionDrawingActivity : BaseRecyclerViewActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("隐蔽施工工程图")
        // Uses the id extra, not the ORDER_ID key the fragments read; it is null if the caller did
        // not set it.
        orderId = intent.getStringExtra("id")
        (adapter as OrderConstructionDrawingAdapter).run {
            // The cast holds only because createAdapter returns an
            // OrderConstructionDrawingAdapter.
            activity = this@OrderConstructionDrawingActivity
        }
    }

    override fun fetchData(): Boolean {
        RequestParam().run {
            put("order_id", orderId)
            ApiClient.feedbackService.getDrawingConstruction(createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(this@OrderConstructionDrawingActivity))
                .subscribe(object : ApiSubscriber<HttpResponse<List<OrderDesignDrawingModel>>>(context, true){

                    // On success response.data, which may be null, goes straight to applyData.
                    // Otherwise the server message, or a fixed fallback when there is none, is
                    // toasted.
                    override fun onData(response: HttpResponse<List<OrderDesignDrawingModel>>) {
                        if (response.isSuccessful()){
                            applyData(response.data, false, true)
                        } else {
                            AppToast.showMessage(this@OrderConstructionDrawingActivity, response.message?:"请求失败,请重试!")
                        }
                    }

                    // Errors from the stream show the same fixed message after the base handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        AppToast.showMessage(this@OrderConstructionDrawingActivity, "请求失败,请重试!")
                    }
                })
        }
        return false
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = OrderConstructionDrawingAdapter()

}
