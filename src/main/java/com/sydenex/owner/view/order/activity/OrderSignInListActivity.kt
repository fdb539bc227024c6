/*
 * Shows a paged two-column grid of site-live entries, with a search box and four filter tabs.
 * onCreate loads the filter options once, and SignInFilterCallback fills the four option lists
 * from them. Tapping a tab records selectedTab, opens one shared popup over that tab's list, and
 * updateTabStates then highlights only that tab. fetchData builds each request from the page, the
 * search text and the ids of every checked option in all four lists, so the isChecked flags on
 * those models are the filter state. Choosing another city arrives as a CityModel event, which
 * clears the lists, reloads the options and fetches again.
 */
package com.sydenex.owner.view.order.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.MainApplication
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.OrderFilterModel
import com.sydenex.owner.view.home.activity.SwitchAddressActivity
import com.sydenex.owner.view.home.model.CityModel
import com.sydenex.owner.view.order.adapter.OrderFilterAdapter
import com.sydenex.owner.view.order.adapter.SiteLiveListAdapter
import com.sydenex.owner.view.order.model.SiteFilterModel
import com.sydenex.owner.view.order.model.SiteLiveModel
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import com.sydenex.view.widget.layoutmanage.CustomGridLayoutManager
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow
import app.decoration.GridSpacingDecoration
import app.network.ApiSubscriber
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.order.callback.OrderFilterItemClickListener
import app.order.callback.SignInFilterCallback
import app.order.callback.SignInItemClickListener
import app.order.callback.SignInMenuItemClickListener
import app.order.callback.SignInPopupCancelClickListener
import app.order.callback.SignInPopupDismissListener
import app.order.callback.SignInSortClickListener
import app.util.StringUtils
import app.toast.AppToast
import app.core.util.dpToPxFromInt
import app.core.util.dpToPxFromSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工地直播
 *
 * */
class OrderSignInListActivity : BaseRecyclerViewActivity() {
    /**
     * Kept from onCreateOptionsMenu so that the city label can be updated later; while it is null,
     * city events change nothing.
     */
    var menuItem: MenuItem? = null
    override fun getLayoutResId(): Int = R.layout.activity_order_sign_in_list
    override fun isEventBusEnabled(): Boolean = true
    var filterRecyclerView: RecyclerView? = null
    @JvmField var filterAdapter: OrderFilterAdapter? = null
    @JvmField var filterPopup: MaskerPopupWindow? = null
    /**
     * Height of one option row in pixels (48dp), set when the popup is first built and used to cap
     * the popup at six rows.
     */
    var popupHeight = 0
    /**
     * Fallback city used when the application has no selected city; onCreate overwrites this field
     * and cityId.
     */
    var cityName = "深圳市"
    var cityId = "2100"
    var filterModel: SiteFilterModel? = null
    /**
     * Option lists for the four tabs: tab 0 uses countryFilters, 1 areaFilters, 2 styleFilters and
     * 3 roomFilters. They stay empty until the filter request returns, and fetchData reads each
     * option's isChecked flag.
     */
    @JvmField var countryFilters: MutableList<OrderFilterModel> = mutableListOf()
    @JvmField var areaFilters: MutableList<OrderFilterModel> = mutableListOf()
    @JvmField var styleFilters: MutableList<OrderFilterModel> = mutableListOf()
    @JvmField var roomFilters: MutableList<OrderFilterModel> = mutableListOf()
    /**
     * Index of the open tab, from 0 to 3; -1 means no tab, so updateTabStates marks none as
     * selected.
     */
    @JvmField var selectedTab = -1

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return SiteLiveListAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, spaced by the 12dp decoration below.
        return GridLayoutManager(this, 2)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingDecoration(dpToPxFromSource(this, 12f))
    }

    /**
     * Sends one page request, with each filter given as the list of ids of its checked options (an
     * empty list when none are checked). It returns false right away, and the result arrives later
     * in onData.
     */
    override fun fetchData(): Boolean {
        val mParams = RequestParam()
        mParams.put("page", pageIndex)
        mParams.put("page_size", pageSize)
        val text = findViewById<ClearAppCompatEditText>(R.id.etSearch).text
        // The search box's current text is sent as the village_name filter.
        mParams.put("village_name", StringUtils.toStringOr(text, text, ""))
        mParams.put("country_id", collectSelectedNames0(countryFilters))
        mParams.put("area", collectSelectedNames0(areaFilters))
        mParams.put("design_style", collectSelectedNames0(styleFilters))
        mParams.put("room", collectSelectedNames0(roomFilters))
        ApiClient.getFeedbackService()
            .getSiteLive(mParams.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<CommonResult<SiteLiveModel>>>(
                context,
                true
            ) {
                override fun onData(response: HttpResponse<CommonResult<SiteLiveModel>>) {
                    dismissProgressDialog()
                    // On success, onDataReceivedReset gets the list, a flag that is true only when
                    // status is 1 (false when data is null) and the page, which defaults to 1. For
                    // example, status 1 with page 3 passes true and 3.
                    if (StringUtils.isSuccess(response)) {
                        val commonResult = response.data
                        onDataReceivedReset(
                            commonResult?.list,
                            if (commonResult == null) false
                            else commonResult.status == 1,
                            commonResult?.page ?: 1
                        )
                    } else if (!response.isEmptyData && !(response.data?.list?.isEmpty() ?: true)) {
                        finishLoadWithState(true)
                    } else {
                        onDataReceivedReset(
                            null,
                            true,
                            1
                        )
                    }
                }

                // Base error handling runs first, then the progress dialog is dismissed and a
                // toast asks the user to try again later.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    AppToast.showMessage(this@OrderSignInListActivity, "请求失败，请稍后重试")
                }
            })

        return false
    }

    /**
     * Returns the ids of the checked options in list order; an empty list, or one with nothing
     * checked, gives an empty result.
     */
    fun collectSelectedNames0(sourceList: List<OrderFilterModel>): List<String> {
        val result: MutableList<String> = ArrayList()
        for (filterModel in sourceList) {
            if(filterModel.isChecked){
                result.add(filterModel.id.orEmpty())
            }
        }
        return result
    }

    /**
     * Asks for every filter option with an empty body, and the response goes to
     * SignInFilterCallback.
     */
    fun loadFilterOptions() {
        val mParams = RequestParam()
        ApiClient.getFeedbackService()
            .getSiteFilter(mParams.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(SignInFilterCallback(this, context))
    }

    /**
     * Unchecks every option in one tab's list, so that tab sends an empty list on the next fetch.
     */
    fun clearSelections(currentList: List<OrderFilterModel>) {
        for (filterModel in currentList) {
            filterModel.isChecked = false
        }
    }

    /**
     * 展示筛选弹窗
     */
    fun showFilterPopup(targetView: View, currentList: MutableList<OrderFilterModel>) {
        // A single adapter and a single popup are reused for all four tabs. Each call swaps the
        // adapter's data to the tapped tab's list, so item clicks change that tab's options.
        if (filterAdapter == null) {
            filterAdapter = OrderFilterAdapter(currentList)
            filterAdapter!!.setOnItemClickListener(OrderFilterItemClickListener(this))
        }
        filterAdapter?.setNewInstance(currentList)
        val tempAdapter = filterAdapter
        // The first call inflates the popup, lays options out in three columns and wires the
        // confirm and cancel buttons. Later calls only dismiss a popup that is still showing, so
        // it can reopen below the new tab.
        if (filterPopup == null) {
            val contentView = layoutInflater.inflate(
                R.layout.order_filter_popup,
                null, false
            )
            filterRecyclerView = contentView.findViewById(R.id.rv_area_filter)
            filterPopup = MaskerPopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupHeight = dpToPxFromInt(this, 48)
            // Caps the popup at six rows; if dpToPxFromInt returns 144, the maximum height is
            // 864px.
            filterPopup!!.maxHeight = popupHeight * 6
            filterRecyclerView?.layoutManager = CustomGridLayoutManager(context, 3)
            // With focusable and outside-touchable set, a tap outside the popup or the back key
            // closes it and runs the dismiss listener.
            filterPopup!!.isFocusable = true
            filterPopup!!.isOutsideTouchable = true
            val sureTv = contentView.findViewById<TextView>(R.id.tv_reset)
            sureTv.setOnClickListener(SignInSortClickListener(this))
            val cancelTv = contentView.findViewById<TextView>(R.id.tv_cancel)
            cancelTv.setOnClickListener(SignInPopupCancelClickListener(this))
        } else if (filterPopup!!.isShowing) {
            filterPopup!!.dismiss()
        }
        filterRecyclerView?.adapter = tempAdapter
        // Set again on every call, so the listener is in place for whichever tab opened the popup.
        filterPopup!!.setOnDismissListener(SignInPopupDismissListener(this))
        // Does not show the popup while the activity is finishing, because a window attached to a
        // closing activity can throw.
        if (!filterPopup!!.isShowing && !isFinishing) {
            filterPopup!!.showAt(
                targetView, 2, 3, 0, 0,
                false
            )
        }
    }

    /**
     * Only the tab whose index equals selectedTab is marked selected and gets the first end
     * drawable; the other tabs get the second one. With -1, all four get the second drawable.
     */
    fun updateTabStates() {
        findViewById<TextView>(R.id.tv_area).isSelected = selectedTab == 0
        StringUtils.setDrawableEnd(
            findViewById<TextView>(R.id.tv_area),
            if (selectedTab == 0) R.mipmap.ic_tab_arrow_up else R.mipmap.ic_tab_arrow_down
        )
        findViewById<TextView>(R.id.tv_size).isSelected = selectedTab == 1
        StringUtils.setDrawableEnd(
            findViewById<TextView>(R.id.tv_size),
            if (selectedTab == 1) R.mipmap.ic_tab_arrow_up else R.mipmap.ic_tab_arrow_down
        )
        findViewById<TextView>(R.id.tv_style).isSelected = selectedTab == 2
        StringUtils.setDrawableEnd(
            findViewById<TextView>(R.id.tv_style),
            if (selectedTab == 2) R.mipmap.ic_tab_arrow_up else R.mipmap.ic_tab_arrow_down
        )
        findViewById<TextView>(R.id.tv_room_type).isSelected = selectedTab == 3
        StringUtils.setDrawableEnd(
            findViewById<TextView>(R.id.tv_room_type),
            if (selectedTab == 3) R.mipmap.ic_tab_arrow_up else R.mipmap.ic_tab_arrow_down
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("工地直播")
        // The application's selected city overrides the defaults; the literal values apply when
        // there is no instance or no selected city.
        cityName = MainApplication.mainInstance.selectedCity?.cityName ?: "深圳市"
        cityId = MainApplication.mainInstance.selectedCity?.cityId ?: "2100"
        // All five views share onViewClick, which branches on the view id.
        StringUtils.setClickListenerSafe(findViewById<TextView>(R.id.tv_area), ::onViewClick)
        StringUtils.setClickListenerSafe(findViewById<TextView>(R.id.tv_size), ::onViewClick)
        StringUtils.setClickListenerSafe(findViewById<TextView>(R.id.tv_style), ::onViewClick)
        StringUtils.setClickListenerSafe(findViewById<TextView>(R.id.tv_room_type), ::onViewClick)
        StringUtils.setClickListenerSafe(findViewById<TextView>(R.id.tv_search), ::onViewClick)
        // Cast to the adapter type that createAdapter returns.
        val siteLiveListAdapter = adapter as SiteLiveListAdapter
        siteLiveListAdapter.setOnItemClickListener(SignInItemClickListener(this))

        // The options load only here and on a city change; until the response fills the lists,
        // tapping a tab opens no popup.
        loadFilterOptions()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(
            R.menu.menu_site_live, menu
        )
        // A custom action view takes its own clicks and does not route them to
        // onOptionsItemSelected, so it gets its own listener and shows the current city name.
        val item = menu?.findItem(R.id.action_filter)
        menuItem = item
        if (item != null) {
            item.actionView?.setOnClickListener(SignInMenuItemClickListener(this, item))
            val tvCity =
                item.actionView?.findViewById<TextView>(R.id.tv_select_city)
            tvCity!!.text = cityName
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                // Opens the address switching screen.
                launchActivity(SwitchAddressActivity::class.java)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on the main thread and is received because isEventBusEnabled returns true. The event
     * object itself is unused; the name is read from the application and falls back to the current
     * cityName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedCityEvent(event: CityModel) {
        val name = MainApplication.mainInstance.selectedCity?.cityName ?: cityName
        if (menuItem != null) {
            val tvCity = menuItem?.actionView?.findViewById<TextView>(R.id.tv_select_city)
            tvCity?.text = name
            // Clearing the lists drops all old checks, so the next fetch sends no filters.
            // loadFilterOptions then refills the lists, and fetchData requests the first page.
            countryFilters.clear()
            areaFilters.clear()
            styleFilters.clear()
            roomFilters.clear()
            loadFilterOptions()
            pageIndex = 1
            fetchData()
        }
    }

    /**
     * A tab with no options still becomes selectedTab and is highlighted, but no popup opens. The
     * search button only refetches and leaves selectedTab as it was. Every branch ends in
     * updateTabStates.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_area -> {
                selectedTab = 0
                if (StringUtils.isNotEmpty(countryFilters)) {
                    showFilterPopup(view, countryFilters)
                }
            }
            R.id.tv_size -> {
                selectedTab = 1
                if (StringUtils.isNotEmpty(areaFilters)) {
                    showFilterPopup(view, areaFilters)
                }
            }
            R.id.tv_style -> {
                selectedTab = 2
                if (StringUtils.isNotEmpty(styleFilters)) {
                    showFilterPopup(view, styleFilters)
                }
            }
            R.id.tv_room_type -> {
                selectedTab = 3
                if (StringUtils.isNotEmpty(roomFilters)) {
                    showFilterPopup(view, roomFilters)
                }
            }
            R.id.tv_search -> {
                pageIndex = 1
                fetchData()
            }
        }
        updateTabStates()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
