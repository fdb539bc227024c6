/*
 * Loads one order's sign-in detail from the feedback service and turns it into a short list of
 * grouped rows for LiveOrderDetailAdapter. onCreate reads the order id from the arguments, and
 * onViewCreated disables pull-to-refresh and wires child clicks. requestData sends that id, then
 * on the main thread buckets the returned images by type, puts all teams into a single row, and
 * hands the list to setRefreshData. The whole detail arrives in one request, with no page
 * parameters sent.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.LiveOrderDetailAdapter
import com.sydenex.owner.view.order.model.SignInDetailAdapterModel
import com.sydenex.owner.view.order.model.SignInDetailModel
import com.sydenex.view.base.fragment.BaseRecyclerViewFragment
import app.core.ext.isSuccessful
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.order.callback.LiveOrderDetailChildClickListener
import app.toast.AppToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LiveOrderDetailFragment : BaseRecyclerViewFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read from the ORDER_ID argument in onCreate and sent as order_id by requestData; it stays
     * null if the argument is absent.
     */
    @JvmField var orderId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.isEnabled = false
        (adapter as LiveOrderDetailAdapter).run {
            setOnItemChildClickListener(LiveOrderDetailChildClickListener(this@LiveOrderDetailFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentsNonNull.run {
            orderId = getString("ORDER_ID")
        }
    }

    /**
     * The body carries order_id alone. The subscription is bound to this fragment's lifecycle
     * through autoDispose, and both the data and error paths call hideLoading before anything
     * else.
     */
    override fun requestData(): Boolean {
        RequestParam().run {
            put("order_id", orderId)
            ApiClient.feedbackService.getSiteDetail(createRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(this@LiveOrderDetailFragment))
                .subscribe(object : ApiSubscriber<HttpResponse<SignInDetailModel>>(context, true){
                    override fun onData(response: HttpResponse<SignInDetailModel>) {
                        hideLoading()
                        if (response.isSuccessful()){
                            val signInDetailModel = response.data
                            val models = mutableListOf<SignInDetailAdapterModel>()

                            // There is one accumulator per image type plus one for teams. Each
                            // stays null until its first matching item, so an empty group never
                            // reaches the list.
                            var beforeAdapterModel : SignInDetailAdapterModel? = null
                            var onTimeAdapterModel : SignInDetailAdapterModel? = null
                            var afterAdapterModel : SignInDetailAdapterModel? = null
                            var teamAdapterModel : SignInDetailAdapterModel? = null

                            // images are grouped by their type (1, 2, 3), each group becomes one item
                            signInDetailModel?.images?.forEach { item ->
                                when(item.type){
                                    // The first type-1 item creates the group and fixes its
                                    // picType and title; later type-1 items only append. Types
                                    // outside 1 to 3 match no branch and are dropped.
                                    1 -> {
                                        if (beforeAdapterModel == null){
                                            beforeAdapterModel = SignInDetailAdapterModel(
                                                0,
                                                1
                                            ).apply {
                                                picType = item.type
                                                title = item.title
                                                images = mutableListOf()
                                            }
                                        }
                                        // The images list is assigned when the group is created,
                                        // so it is non-null when the item is appended here.
                                        beforeAdapterModel?.images!!.add(item)
                                    }
                                    2 -> {
                                        if (onTimeAdapterModel == null){
                                            onTimeAdapterModel = SignInDetailAdapterModel(
                                                0,
                                                1
                                            ).apply {
                                                picType = item.type
                                                title = item.title
                                                images = mutableListOf()
                                            }
                                        }
                                        onTimeAdapterModel?.images!!.add(item)
                                    }
                                    3 -> {
                                        if (afterAdapterModel == null){
                                            afterAdapterModel = SignInDetailAdapterModel(
                                                0,
                                                1
                                            ).apply {
                                                picType = item.type
                                                title = item.title
                                                images = mutableListOf()
                                            }
                                        }
                                        afterAdapterModel?.images!!.add(item)
                                    }
                                }
                            }

                            // The !! is needed because these locals are captured and reassigned
                            // inside the lambda, so Kotlin cannot smart-cast them. Groups are
                            // appended in the fixed order 1, 2, 3 whatever order the images
                            // arrived in. For example, types [2, 1, 2, 4] give a type-1 row with
                            // one image, then a type-2 row with two images, and the type-4 image
                            // is lost.
                            if (beforeAdapterModel != null) models.add(beforeAdapterModel!!)
                            if (onTimeAdapterModel != null) models.add(onTimeAdapterModel!!)
                            if (afterAdapterModel != null) models.add(afterAdapterModel!!)

                            // All teams share one row whose title is the roleName of the first
                            // team. A null or empty teams list adds no row.
                            signInDetailModel?.teams?.forEach {item ->
                                if (teamAdapterModel == null){
                                    teamAdapterModel = SignInDetailAdapterModel(
                                        1
                                    ).apply {
                                        title = item.roleName
                                        teams = mutableListOf()
                                    }
                                }
                                teamAdapterModel?.teams!!.add(item)
                            }
                            if (teamAdapterModel != null) models.add(teamAdapterModel!!)

                            // The literal 1 fills the argument that LiveOrderSignFragment fills
                            // with totalPage. With no images and no teams the list passed is
                            // empty.
                            setRefreshData(models, true, 1)
                        }else {
                            // Falls back to a fixed failure message when the server sends none.
                            AppToast.showMessage(this@LiveOrderDetailFragment.context, response.message ?: "请求失败，请稍后重试")
                        }
                    }

                    // Errors from the stream end up here. The fixed message is shown after the
                    // base handling and hideLoading.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hideLoading()
                        AppToast.showMessage(this@LiveOrderDetailFragment.context, "请求失败，请稍后重试")
                    }
                })
        }
        return true
    }

    /**
     * Built with the fragment's context; onViewCreated later casts it back to
     * LiveOrderDetailAdapter.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = LiveOrderDetailAdapter(context)
}
