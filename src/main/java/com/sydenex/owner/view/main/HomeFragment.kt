/*
 * Builds the home screen: a banner list and a three-tab pager inside a multi-state container that
 * starts in the loading state. A single banner request then decides between showing the content
 * and the error view. onViewCreated wires the views and adapters, adds the three tab fragments and
 * calls loadBanners. The pager receives its fragments and titles only inside the banner request's
 * success path, so the tabs stay empty until the first successful load. The fragment also takes
 * cart count events from EventBus to drive a badge, and opens a tapped banner's url through
 * DeepLinkUtil.
 */
package com.sydenex.owner.view.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sydenex.model.AdapterBean
import com.sydenex.owner.MainApplication
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.deeplink.DeepLinkUtil
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.owner.view.home.adapter.HomeBannerAdapter
import com.sydenex.owner.view.home.fragment.HomeCaseFragment
import com.sydenex.owner.view.home.fragment.HomeExperienceFragment
import com.sydenex.owner.view.home.fragment.HomePromotionFragment
import com.sydenex.owner.view.home.model.BannerBean
import com.sydenex.view.base.fragment.BaseFragment
import com.sydenex.view.widget.MultiStateView
import com.sydenex.view.widget.badge.BadgeFrameLayout
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import app.adapter.ui.FragmentListPagerAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.listener.OnItemClickListener2
import app.net.client.ApiClient
import app.cart.count.CartCountCallback
import app.main.listener.HomeBannerListMapper
import app.main.listener.HomeClickListener
import app.main.listener.HomeRetryClickListener
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.ui.decor.LinearSpacingDecoration
import app.core.util.dpToPxFromSource
import com.sydenex.extensions.bindClick

/**
 * The fragment itself is registered as the banner adapter's component click listener, so banner
 * taps arrive in onItemClick.
 */
class HomeFragment : BaseFragment(), OnItemClickListener2<BannerBean> {
  companion object {
    const val INITIAL_INDEX = 0
  }

  override fun getLayoutId(): Int = R.layout.fragment_home

  override fun isEventBusEnabled(): Boolean = true

  override fun onItemClick(
    view: View?,
    item: BannerBean?,
    position: Int
  ) {
    // A null item gives a null url, which is passed to DeepLinkUtil.open unchanged.
    val data = item

    // 执行跳转
    DeepLinkUtil.open(context, data?.url)
  }

  private var pagerAdapter: FragmentListPagerAdapter<Fragment>? = null
  /**
   * Three titles, listed in the same order as the three fragments appended in onViewCreated.
   */
  private val tabTitles = arrayOf<String>(
    "优惠",
    "案例",
    "经验"
  )
  /**
   * Filled in onViewCreated, but given to the pager adapter only in loadBanners' success callback.
   */
  private val fragments = arrayListOf<Fragment>()
  private var bannerAdapter: HomeBannerAdapter? = null

  /**
   * 监听购物车数量发生变化
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onCartCountEvent(event: CartCountModel) {
    // A positive count sets the badge number, while zero or a negative count hides the badge. Both
    // lookups go through the nullable view, so an event that arrives while the fragment has no
    // view changes nothing.
    if (event.count > 0) {
      view?.findViewById<BadgeFrameLayout>(R.id.flCartView)?.count = event.count
    } else {
      view?.findViewById<BadgeFrameLayout>(R.id.flCartView)?.badge?.hide()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
    // Setting the outline provider to null removes the elevation shadow drawn under the app bar.
    appBarLayout.outlineProvider = null // 去除阴影

    // 重试加载
    requireView().findViewById<MultiStateView>(R.id.multiStateView)
      ?.errorView?.findViewById<View?>(R.id.tvBtnRetry)
      ?.setOnClickListener(HomeRetryClickListener(this))

    // 构造Banner适配器
    bannerAdapter = HomeBannerAdapter(context!!, lifecycle)
    bannerAdapter!!.setOnComponentClickListener(this)
    requireView().findViewById<RecyclerView?>(R.id.rvBanners)?.addItemDecoration(
      LinearSpacingDecoration(dpToPxFromSource(this, 12F))
    )
    requireView().findViewById<RecyclerView>(R.id.rvBanners)
      ?.layoutManager = CustomLinearLayoutManager(context)
    requireView().findViewById<RecyclerView>(R.id.rvBanners).adapter = bannerAdapter

    // 构造分类适配器
    pagerAdapter = FragmentListPagerAdapter(childFragmentManager)
    requireView().findViewById<ViewPager?>(R.id.viewPager)?.adapter = pagerAdapter
    // ViewPager keeps this many pages on each side of the current one, which is enough to keep all
    // three tab pages alive.
    requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 3
    val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
    // Binds the tabs to the pager, so the tab row follows whatever the adapter exposes after
    // notifyDataSetChanged in loadBanners.
    tabLayout.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

    // The order here matches tabTitles.
    fragments += HomePromotionFragment()
    fragments += HomeCaseFragment()
    fragments += HomeExperienceFragment()

    // Loading
    requireView().findViewById<MultiStateView>(R.id.multiStateView)?.viewState = MultiStateView.VIEW_STATE_LOADING

    // 加载Banner数据
    loadBanners()

    // 加载购物车数量
    ApiClient.getOrderService().getCartCount(RequestParam().createRequestBody())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CartCountCallback(""))

    // Falls back to a fixed default city name when the application has no selected city.
    val cityModel = MainApplication.mainInstance.selectedCity
    requireView().findViewById<TextView?>(R.id.tvLocation)?.text =
      cityModel?.cityName ?: "深圳市"

    // 绑定点击事件
    requireView().findViewById<View>(R.id.tvLocation).bindClick(HomeClickListener(this))
    requireView().findViewById<View>(R.id.tvSearch).bindClick(HomeClickListener(this))
    requireView().findViewById<View>(R.id.ivCartView).bindClick(HomeClickListener(this))
  }

  // 加载Banner数据
  fun loadBanners() {
    // Called from onViewCreated and from MainActivity's double tap on the home tab. The map step
    // sits upstream of observeOn, so the mapping runs on the io scheduler. The subscription is
    // bound to this fragment through LifecycleScopes.autoDispose.
    ApiClient.getPaymentService()
      .getBannerList(RequestParam().createRequestBody())
      .map(HomeBannerListMapper.INSTANCE)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .to(LifecycleScopes.autoDispose(this))
      .subscribe(object :
        ApiSubscriber<List<AdapterBean<*>>>() {
        // On success the state switches to content and the banner list is replaced. Only now does
        // the pager get its fragments and titles, and notifyDataSetChanged makes it rebuild its
        // pages. A later reload assigns the same list again.
        override fun onData(data: List<AdapterBean<*>>) {
          // Content
          view?.findViewById<MultiStateView>(R.id.multiStateView)
            ?.viewState = MultiStateView.VIEW_STATE_CONTENT

          // Copying into a new ArrayList gives the adapter its own list rather than the mapper's
          // output.
          bannerAdapter?.setNewInstance(
            ArrayList(data)
          )
          pagerAdapter?.apply {
            fragments = this@HomeFragment.fragments
            titles = ArrayList(tabTitles.toList())
          }
          pagerAdapter?.notifyDataSetChanged()
        }

        // super.onError runs first so the base subscriber's handling still happens, then the error
        // view with its retry button is shown.
        override fun onError(e: Throwable) {
          super.onError(e)

          // Network Error
          view?.findViewById<MultiStateView>(R.id.multiStateView)
            ?.viewState = MultiStateView.VIEW_STATE_ERROR
        }
      })
  }
}
