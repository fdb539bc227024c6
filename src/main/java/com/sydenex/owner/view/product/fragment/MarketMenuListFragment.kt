/*
 * Shows the first-level categories under one parent as vertical tabs, each tab backed by a
 * fragment built from the response. onViewCreated wires a FragmentListPagerAdapter to the
 * VerticalViewPager and the tab layout, hooks the error view's refresh button, then starts
 * loadMenuFragments. That method switches menuMultiStateView to loading, requests level 1
 * categories for categoryId, and ends in the content or error state.
 */
package com.sydenex.owner.view.product.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.ui.FragmentListPagerAdapter
import app.listener.NameProvider
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.market.listener.CategoryMenuFragmentMapper
import app.market.listener.MarketMenuClickListener
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.view.base.fragment.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.sydenex.view.widget.MultiStateView
import com.sydenex.view.widget.VerticalTabLayout
import com.sydenex.view.widget.VerticalViewPager

class MarketMenuListFragment : BaseFragment(), NameProvider {
    private var categoryId: String = ""
    private var categoryName: String = ""

    private var pagerAdapter: FragmentListPagerAdapter<Fragment>? = null

    /**
     * The pager and tab getters are null-safe, while menuMultiStateView uses requireView and
     * throws when there is no view.
     */
    private val verticalViewPager: VerticalViewPager? get() = view?.findViewById(R.id.verticalViewPager)
    private val verticalTabLayout: VerticalTabLayout? get() = view?.findViewById(R.id.verticalTabLayout)
    private val menuMultiStateView: MultiStateView get() = requireView().findViewById(R.id.menuMultiStateView)

    override fun getLayoutId() = R.layout.fragment_market_menu_list

    override fun getName(): String {
        // Same lazy read as in MarketChildFragment, for calls made before onCreate copies the
        // arguments.
        if (categoryName.isEmpty()) {
            categoryName = argumentsNonNull.getString("category_name", "")
        }
        return categoryName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentsNonNull.apply {
            categoryId = getString("category_id", "")
            categoryName = getString("category_name", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // childFragmentManager is used because the page fragments are nested inside this fragment.
        pagerAdapter = FragmentListPagerAdapter(childFragmentManager)
        verticalViewPager?.setAdapter(pagerAdapter)
        // The adapter is set first, so the tab layout is linked to a pager that already has one.
        verticalTabLayout?.setupWithViewPager(verticalViewPager)
        // Only the refresh view inside the error state gets the listener; if errorView or
        // tvRefresh is absent, the call is skipped.
        menuMultiStateView.errorView?.findViewById<View>(R.id.tvRefresh)?.setOnClickListener(MarketMenuClickListener(this))

        loadMenuFragments()
    }

    /**
     * Each call replaces the whole page list instead of appending to it.
     */
    fun loadMenuFragments() {
        menuMultiStateView?.setViewState(MultiStateView.VIEW_STATE_LOADING)
        val params = RequestParam()
        params.put("cat_id", categoryId)
        params.put("level", "1")
        val body = params.createRequestBody()
        ApiClient.getCouponService().getCategoryList(body).map(CategoryMenuFragmentMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(LifecycleScopes.autoDispose(this)).subscribe(object : ApiSubscriber<List<Fragment>>() {
            override fun onData(fragments: List<Fragment>) {
                // The full fragment list is swapped, and notifyDataSetChanged makes the pager pick
                // up the new pages before content is shown.
                pagerAdapter?.fragments = fragments
                pagerAdapter?.notifyDataSetChanged()
                menuMultiStateView?.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Any failure leaves the error view showing, with the refresh button wired in
                // onViewCreated.
                menuMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
            }
        })
    }
}
