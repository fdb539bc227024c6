/*
 * Lists the user's homes in a recycler view, filtered by a finished flag given to createInstance.
 * The flag is restored from the arguments in onViewCreated and becomes the is_finish request value
 * when the base class asks for data through requestData. Results fill a MyLoveHomeAdapter spaced
 * 12dp apart, and item clicks go to MyLoveItemClickListener; errors and non-success responses show
 * a toast instead.
 */
package com.sydenex.owner.view.account.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.adapter.MyLoveHomeAdapter
import com.sydenex.owner.view.account.model.MyLoveHome
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment

import app.account.callback.MyLoveItemClickListener
import app.decoration.SpacingItemDecoration
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.toast.AppToast
import app.core.util.dpToPxFromSource

import app.core.ext.isSuccess

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyLoveHomeFragment : BaseRecyclerViewFragment() {

    companion object {
        /**
         * The flag travels in the arguments under key_finished, so it comes back whenever the
         * fragment is rebuilt from them.
         */
        fun createInstance(finish: Boolean): MyLoveHomeFragment {
            return MyLoveHomeFragment().apply {
                arguments = Bundle().apply { putBoolean("key_finished", finish) }
            }
        }
    }

    @JvmField
    var finished: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super so finished is already set when the base class's setup runs; with no
        // arguments it stays false.
        arguments?.let { finished = it.getBoolean("key_finished", false) }
        super.onViewCreated(view, savedInstanceState)
        (adapter as MyLoveHomeAdapter).setOnItemClickListener(MyLoveItemClickListener(this))
    }

    /**
     * onViewCreated casts the adapter back to MyLoveHomeAdapter, so this must keep returning that
     * type.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = MyLoveHomeAdapter()

    override fun getItemDecoration(): RecyclerView.ItemDecoration =
        SpacingItemDecoration(dpToPxFromSource(12f))

    override fun requestData(): Boolean {
        // finished true sends "1" and false sends "0"; MyLoveHomeActivity passes false, so it
        // requests "0".
        val requestParam = RequestParam().apply { put("is_finish", if (finished) "1" else "0") }
        ApiClient.getFeedbackService().getMyHome(requestParam.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<List<MyLoveHome>>>(requireContext(), true) {
                override fun onData(response: HttpResponse<List<MyLoveHome>>) {
                    // Only a success response replaces the list; otherwise the server message is
                    // shown, or a fixed text when it is null.
                    if (response.isSuccess()) {
                        updateData(response.data, false, true)
                    } else {
                        AppToast.showMessage(requireContext(), response.message ?: "获取我的爱家失败!")
                    }
                }

                // super.onError runs first so ApiSubscriber's own error handling happens before
                // the toast.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppToast.showMessage(requireContext(), "获取我的爱家失败！")
                }
            })
        // Returns true right after subscribing; the data arrives later through onData.
        return true
    }
}
