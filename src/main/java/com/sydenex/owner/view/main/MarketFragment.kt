/*
 * Shows category tabs fetched from the server, with a cart badge and search and cart buttons.
 * onViewCreated attaches a FragmentListPagerAdapter to the ViewPager and a scrollable TabLayout,
 * then loadCategories moves a MultiStateView through loading, content or error and fills the
 * adapter with the mapped fragments. Cart counts arrive as CartCountModel events, and one count
 * request is also sent when the view is created.
 */
package com.sydenex.owner.view.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.adapter.ui.FragmentListPagerAdapter
import com.sydenex.extensions.bindClick
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import com.sydenex.owner.R
import app.net.client.ApiClient
import com.sydenex.owner.data.remote.model.RequestParam
import app.cart.count.CartCountCallback
import app.main.listener.MarketCategoryFragmentMapper
import app.main.listener.MarketClickListener
import app.main.listener.MarketRetryClickListener
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.view.base.fragment.BaseFragment
import com.sydenex.view.widget.MultiStateView
import com.sydenex.view.widget.badge.BadgeFrameLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketFragment : BaseFragment() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_market

    /**
     * Created in onViewCreated before the first loadCategories call; each successful load replaces
     * its fragment list.
     */
    var pagerAdapter: FragmentListPagerAdapter<Fragment>? = null

    /**
     * Runs on the main thread. A positive count is shown on the badge, and zero or less hides it.
     * Lookups go through view?, so an event arriving after the view is gone does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(event: CartCountModel) {
        if (event.count > 0) {
            view?.findViewById<BadgeFrameLayout>(R.id.flCartView)?.setCount(event.count)
        } else {
            view?.findViewById<BadgeFrameLayout>(R.id.flCartView)?.let { it.badgeView.hide() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The retry button sits inside the MultiStateView's error view, so it is looked up there
        // rather than in the fragment layout.
        val btnErrorReload = (getView()?.findViewById<View>(R.id.multiStateView) as MultiStateView)
            .errorView?.findViewById<View>(R.id.btnErrorReload)
        btnErrorReload?.setOnClickListener(MarketRetryClickListener(this))

        pagerAdapter = FragmentListPagerAdapter(childFragmentManager)
        getView()?.findViewById<ViewPager>(R.id.viewPager)?.adapter = pagerAdapter
        getView()?.findViewById<TabLayout>(R.id.tabLayout)?.tabMode = TabLayout.MODE_SCROLLABLE
        getView()?.findViewById<TabLayout>(R.id.tabLayout)
            ?.setupWithViewPager(getView()?.findViewById<ViewPager>(R.id.viewPager))
        loadCategories()

        // Fetches the cart count on the IO scheduler and hands the result to CartCountCallback on
        // the main thread; unlike loadCategories, this subscription is not bound to the fragment
        // lifecycle.
        ApiClient.getOrderService().getCartCount(RequestParam().createRequestBody())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartCountCallback(""))

        bindClick(getView()?.findViewById<View>(R.id.tvSearch), MarketClickListener(this))
        bindClick(getView()?.findViewById<View>(R.id.ivCartView), MarketClickListener(this))
    }

    /**
     * Each call first shows the loading state. The mapping to fragments runs before observeOn, so
     * it stays off the main thread, and autoDispose ties the subscription to this fragment's
     * lifecycle.
     */
    fun loadCategories() {
        view?.findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_LOADING
        ApiClient.getCouponService().getCategoryList(RequestParam().createRequestBody())
            .map(MarketCategoryFragmentMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<List<Fragment>>() {
                override fun onData(fragments: List<Fragment>) {
                    // notifyDataSetChanged rebuilds the pages, and the content state is shown only
                    // once the pages are in place.
                    pagerAdapter?.fragments = fragments
                    pagerAdapter?.notifyDataSetChanged()
                    view?.findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_CONTENT
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (view?.findViewById<View>(R.id.multiStateView) as MultiStateView).viewState = MultiStateView.VIEW_STATE_ERROR
                }
            })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
