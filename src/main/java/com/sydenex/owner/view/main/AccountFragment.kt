/*
 * Shows the account page: the signed-in user's name and avatar, favorite and follower counts, and
 * badge counts for product and service orders. Sign-in, sign-out and order or cart events from the
 * event bus drive it. Sign-out resets the view, sign-in shows the user, and each order or cart
 * event calls loadStatistics, which fetches counts from the server and writes them into the
 * badges. updateUserInfo zeroes every count, so it must run before loadStatistics refills them.
 * Row taps and pull-to-refresh go through listener objects that are handed this fragment.
 * openOrderList and openServiceOrderList send users who are not logged in to the login screen.
 */
package com.sydenex.owner.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.model.Statistics
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.view.order.activity.OrderListActivity
import com.sydenex.owner.view.order.activity.ServiceOrderListActivity
import com.sydenex.view.base.fragment.BaseFragment
import com.sydenex.view.widget.badge.BadgeTextView
import com.sydenex.view.widget.circleview.CircleImageView
import app.event.SignOutEvent
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.event.CancelOrderEvent
import app.event.CancelRefundEvent
import app.event.CartCountChangedEvent
import app.event.ConfirmReceiptEvent
import app.event.CreateOrderEvent
import app.event.DeleteOrderEvent
import app.event.PaidOrderEvent
import app.main.listener.AccountFragmentClickListener
import app.main.listener.AccountRefreshRunnable
import app.main.listener.AccountSwipeRefreshListener
import app.core.ext.getColorById
import app.util.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountFragment:BaseFragment() {
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account
    }
    /**
     * ThreadMode.MAIN delivers on the main thread, so views can be touched directly. Passing null
     * takes updateUserInfo's signed-out branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOutEvent(event: SignOutEvent) {
        updateUserInfo(null)
    }

    /**
     * A posted UserModel is treated as a sign-in. The view is filled and the badges are zeroed
     * first. The refresh runnable is then posted to the handler, so it runs after this event
     * returns, and only if the login check passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: UserModel){
        updateUserInfo(event)

        if(StringUtils.isLogin()){
            handler.post(AccountRefreshRunnable(this))
        }
    }

    /**
     * Each of these events can change the counts, so they all reload the full statistics from the
     * server instead of adjusting numbers locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: CartCountChangedEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrderEvent(model: CreateOrderEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaidOrderEvent(model: PaidOrderEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmReceiptEvent(model: ConfirmReceiptEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrderEvent(model: CancelOrderEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteOrderEvent(model: DeleteOrderEvent) {
        loadStatistics()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelRefundEvent(model: CancelRefundEvent) {
        loadStatistics()
    }

    /**
     * Switches the hosting activity's status bar color whenever this fragment is hidden or shown,
     * and does nothing if no activity is attached.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) mActivity?.window?.statusBarColor = getColorById(R.color.home_status_bar_hidden)
        else mActivity?.window?.statusBarColor = getColorById(R.color.home_status_bar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored user model goes straight to updateUserInfo, which shows the signed-out state
        // unless the model is non-null and the login check passes.
        val userModel = StringUtils.readObject(UserModel::class.java)
        updateUserInfo(userModel)

        mActivity?.window?.statusBarColor = getColorById(R.color.home_status_bar)
        // Statistics are fetched only for a logged-in user. Otherwise the zeros from
        // updateUserInfo stay.
        if (StringUtils.isLogin()) loadStatistics()


        // Pull-to-refresh and each tappable view get a listener built with this fragment, and each
        // view gets its own AccountFragmentClickListener instance.
        getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener(AccountSwipeRefreshListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.ivSettings), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.ivAvatar), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvNickName), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.llFollowers), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.llFavorites), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvAllOrderLabel), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvAddressLabel), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvRefundAfterSales), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvWaitingForEvaluationOrder), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvWaitingForDeliveryOrder), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvWaitingForShipmentOrder), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvWaitingForPaymentOrder), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvMyLoveHome), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvRecommendDecoration), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvAllServiceOrderLabel), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvServiceOrderWaitingForPayment), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvOrderServiceIng), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvServiceOrderAcceptance), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvServiceOrderReview), AccountFragmentClickListener(this))
        StringUtils.setOnClick(getView()?.findViewById<View>(R.id.tvServiceOrderFinished), AccountFragmentClickListener(this))
    }

    /**
     * Opens the service order list with the chosen position under the extra key "POSITION", or
     * opens LoginActivity instead when not logged in.
     */
    fun openServiceOrderList(position: Int) {
        if (StringUtils.isLogin()) {
            val context: Context = mContext
            val intent = Intent(context,ServiceOrderListActivity::class.java)
            intent.putExtra("POSITION", position)
            context.startActivity(intent)

        } else openActivity(LoginActivity::class.java)
    }
    /**
     * Same login gate and "POSITION" extra as openServiceOrderList, but for product orders.
     */
    fun openOrderList(position: Int) {
        if (StringUtils.isLogin()) {
            val context: Context = mContext
            val intent = Intent(context,OrderListActivity::class.java)
            intent.putExtra("POSITION", position)
            context.startActivity(intent)

        } else openActivity(LoginActivity::class.java)
    }
    /**
     * Sends the request on the IO scheduler and handles the result on the main thread. autoDispose
     * ties the subscription to this fragment's lifecycle, so the result is dropped once the
     * fragment's scope ends.
     */
    fun loadStatistics() {
        ApiClient.getService().getStatistics(RequestParam().createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<Statistics>>() {
                override fun onData(response: HttpResponse<Statistics>?) {
                    // A missing response, missing data or missing field counts as 0. For example,
                    // a null response sets every count and badge to 0.
                    val statistics = response?.data
                    // The !! calls need the fragment's view and each of these ids to exist when
                    // the response arrives, or they throw.
                    view?.findViewById<TextView>(R.id.tvFavoritesCount)!!.text = (statistics?.favorite ?: 0).toString()
                    view?.findViewById<BadgeTextView>(R.id.tvFollowersCount)!!.text = (statistics?.follow ?: 0).toString()

                    // The order counts fill the product order badges, and the serviceOrder counts
                    // fill the five service order badges.
                    val order = statistics?.order
                    val serviceOrder = statistics?.serviceOrder

                    view?.findViewById<BadgeTextView>(R.id.tvWaitingForPaymentOrder)!!.setBadgeCount(order?.waitingPayment ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvWaitingForShipmentOrder)!!.setBadgeCount(order?.waitingShipping ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvWaitingForDeliveryOrder)!!.setBadgeCount(order?.waitingReceipt ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvWaitingForEvaluationOrder)!!.setBadgeCount(order?.waitingComment ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvServiceOrderWaitingForPayment)!!.setBadgeCount(serviceOrder?.waitingPayment ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvOrderServiceIng)!!.setBadgeCount(serviceOrder?.beingDecorated ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvServiceOrderAcceptance)!!.setBadgeCount(serviceOrder?.pendingAcceptance ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvServiceOrderReview)!!.setBadgeCount(serviceOrder?.waitingComment ?: 0)
                    view?.findViewById<BadgeTextView>(R.id.tvServiceOrderFinished)!!.setBadgeCount(serviceOrder?.afterSale ?: 0)

                }

                // The refresh spinner is cleared in onComplete, after super's handling. This stops
                // it for pull-to-refresh, and it is harmless when the load started another way.
                override fun onComplete() {
                    super.onComplete()
                    getView()?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                }
            })
    }

    /**
     * Both checks must pass to show the user. A non-null model without a login still gets the
     * signed-out name, hidden points and the default avatar.
     */
    fun updateUserInfo(model: UserModel?) {
        if (model != null && StringUtils.isLogin()) {
            getView()?.findViewById<TextView>(R.id.tvPoint)?.visibility = View.VISIBLE
            getView()?.findViewById<TextView>(R.id.tvNickName)?.text = model.nick_name

            getView()?.findViewById<CircleImageView>(R.id.ivAvatar)?.setImageUrl(model.avatar)
        } else {
            // Signed-out state: the name field shows the sign-in text, points are hidden and the
            // default avatar is shown.
            getView()?.findViewById<TextView>(R.id.tvNickName)?.text = "登录"
            getView()?.findViewById<TextView>(R.id.tvPoint)?.visibility = View.GONE
            getView()?.findViewById<CircleImageView>(R.id.ivAvatar)?.setImageResource(R.mipmap.home_default_avatar)
        }

        // Every call zeroes all badges and counts, so one user's numbers never stay on screen for
        // the next until loadStatistics refills them. These !! calls also need the view to exist.
        getView()?.findViewById<BadgeTextView>(R.id.tvWaitingForPaymentOrder)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvWaitingForShipmentOrder)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvWaitingForDeliveryOrder)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvWaitingForEvaluationOrder)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvServiceOrderWaitingForPayment)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvOrderServiceIng)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvServiceOrderAcceptance)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvServiceOrderReview)!!.setBadgeCount(0)
        getView()?.findViewById<BadgeTextView>(R.id.tvServiceOrderFinished)!!.setBadgeCount(0)

        getView()?.findViewById<TextView>(R.id.tvFavoritesCount)!!.text = "0"
        getView()?.findViewById<BadgeTextView>(R.id.tvFollowersCount)!!.text = "0"
    }
    companion object {
        const val defaultValue = 0
    }

}
