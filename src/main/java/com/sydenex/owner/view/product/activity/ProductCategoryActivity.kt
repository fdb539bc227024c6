/*
 * Lists the products of one category page by page and lets the user sort by sales or price and
 * filter by brand or attribute through a drop-down popup. onCreate reads the category id and name
 * and wires the tabs to onViewClick. The sort tabs change the sort flags and call loadInitialData,
 * while the filter tabs open the popup, and fetchData builds each request from the current sort
 * and filter state. Each successful response also replaces the attribute and brand lists that feed
 * the popup. A single popup is inflated lazily and shared by both filters, with its adapter
 * swapped per tab; its reset and confirm buttons also go through onViewClick.
 */
package com.sydenex.owner.view.product.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.product.adapter.AttributeAdapter
import com.sydenex.owner.view.product.adapter.BrandsAdapter
import com.sydenex.owner.view.product.adapter.ProductCategoryAdapter
import com.sydenex.owner.view.product.model.BrandModel
import com.sydenex.owner.view.product.model.CategoryProductResponse
import com.sydenex.owner.view.product.model.NodeModel
import com.sydenex.owner.view.product.model.ProductBean
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import com.sydenex.view.widget.popupwindow.MaskerPopupWindow
import app.decoration.SpacingItemDecoration
import app.product.cart.BrandClickListener
import app.product.cart.CategoryAttributeClickListener
import app.product.cart.CategoryProductResponseMapper
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.util.StringUtils
import app.core.util.dpToPxFromInt
import app.core.util.dpToPxFromSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductCategoryActivity : BaseRecyclerViewActivity() {

    @JvmField
    var attributeAdapter: AttributeAdapter? = null
    @JvmField
    var brandsAdapter: BrandsAdapter? = null
    /**
     * Created on first use in showFilterPopup and then reused for both the attribute filter and
     * the brand filter.
     */
    private var popupWindow: MaskerPopupWindow? = null
    private var popupItemHeight: Int = 0
    /**
     * Replaced on each successful fetch; the filter tabs open nothing while these are null or
     * empty.
     */
    private var nodes: MutableList<BaseNode>? = null
    private var brands: MutableList<BrandModel>? = null
    private var popupRecyclerView: RecyclerView? = null
    private var confirmButton: TextView? = null
    private var resetButton: TextView? = null
    private var categoryId: String = ""
    private var categoryName: String = ""

    private var priceSorted = false          // 价格是否已被点过
    private var priceAscending = true        // 点过之后是否为升序 false 表示降序
    /**
     * Set only by the comprehensive tab; in fetchData it takes precedence over any price sort.
     */
    private var salesSorted = false

    private var attributeMode = false        // 是否正在选属性
    private var brandMode = false        // 是否正在选品牌


    /**
     * Sent as "brands" in every fetch while non-empty; the reset button empties it in brand mode.
     */
    @JvmField
    val selectedBrands = arrayListOf<String>()
    /**
     * Sent as "attrs" in every fetch while non-empty; the reset button clears it in attribute
     * mode.
     */
    @JvmField
    val selectedAttributes = mutableMapOf<String, List<String>>()

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ProductCategoryAdapter()
    }

    /**
     * Spaces each product item by 16 above and below and 12 left and right, with each value run
     * through the dpToPx helpers.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val offset = dpToPxFromInt(this, 16)
        val offsetLR = dpToPxFromSource(this, 12f)
        val offsets = Rect(offsetLR, offset, offsetLR, offset)
        return SpacingItemDecoration(offsets, false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return CustomLinearLayoutManager(this)
    }

    /**
     * A null item at that position is ignored; otherwise the product's id and goodsName are passed
     * to ProductDetailActivity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val productResponse =
            (adapter as ProductCategoryAdapter).getItem(position) as ProductBean?
        if (productResponse != null) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("PRODUCT_ID", productResponse.id)
            intent.putExtra("PRODUCT_NAME", productResponse.goodsName)
            startActivity(intent)
        }
    }

    override fun fetchData(): Boolean {

        // Builds the whole request from the current state on every call: paging, sort order and
        // any active filters.
        val params = RequestParam()
        params.put("cat_id", categoryId)
        params.put("page", pageIndex)
        params.put("page_size", pageSize)

        // Sales sort is checked first, so it wins whenever both flags are set; e.g.
        // priceSorted=true, priceAscending=false and salesSorted=false give "2", and with no sort
        // chosen an empty order_type is sent.
        val orderType = when {
            salesSorted -> "1"
            priceSorted && priceAscending -> "3"
            priceSorted -> "2"
            else -> ""
        }
        params.put("order_type",orderType)

        // Empty filters are left out of the request rather than sent as empty values.
        if (selectedBrands.isNotEmpty()){
            params.put("brands", selectedBrands)
        }

        if (selectedAttributes.isNotEmpty()){
            params.put("attrs", selectedAttributes)
        }

        ApiClient.getGoodsService()
            .getProductList(params.createRequestBody())
            .map(CategoryProductResponseMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<CategoryProductResponse>() {
                // Besides passing the page of products on, the response refreshes the filter
                // sources, so the filter tabs only open after a first successful load.
                override fun onData(data: CategoryProductResponse) {
                    onDataReceived(data.list, data.total)
                    nodes = data.attributes as MutableList<BaseNode>?
                    brands = data.brand_list?.toMutableList()
                }

                // On failure the base handling runs first and then the error state is shown; nodes
                // and brands keep their last values.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    showErrorState(true)
                }
            })
        return true
    }

    /**
     * One click handler for the sort tabs, the filter tabs and the popup's reset and confirm
     * buttons; any other view id is ignored.
     */
    fun onViewClick(view: View?) {
        when (view?.id) {
            // The comprehensive tab switches to sales order, puts the price label and both colors
            // back to their idle state, and reloads.
            R.id.flComprehensive -> {
                priceSorted = false
                salesSorted = true
                StringUtils.setTextRes(
                    findViewById<AppCompatCheckedTextView>(R.id.tvPriceSort),
                    R.string.price_cart
                )
                findViewById<AppCompatCheckedTextView>(R.id.tvPriceSort)
                    ?.setTextColor(ContextCompat.getColor(this,R.color.D99271B))
                findViewById<AppCompatCheckedTextView>(R.id.ctvComprehensive)
                    ?.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                loadInitialData()
            }

            // Each press flips the direction: the label is set from priceAscending, the reload is
            // requested, and only then is priceAscending flipped, so the first press shows
            // price_up and the next shows price_down; pressing comprehensive in between does not
            // reset the direction.
            R.id.flPriceSort, R.id.tvPriceSort -> {
                if (!priceSorted) {
                    priceSorted = true
                }
                salesSorted = false
                // 更新按钮文字
                StringUtils.setTextRes(
                    findViewById<AppCompatCheckedTextView>(R.id.tvPriceSort),
                    if (priceAscending) R.string.price_up
                    else
                        R.string.price_down
                )
                findViewById<AppCompatCheckedTextView>(R.id.tvPriceSort)
                    ?.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
                findViewById<AppCompatCheckedTextView>(R.id.ctvComprehensive)
                    ?.setTextColor(ContextCompat.getColor(this,R.color.D99271B))
                loadInitialData()
                priceAscending = !priceAscending
            }

            // Opens the attribute popup only when the last fetch returned attributes; the mode
            // flags tell the shared reset button which selection to clear.
            R.id.flSpecification -> {
                if (!nodes.isNullOrEmpty()) {
                    val list = nodes
                    val anchorView = findViewById<FrameLayout>(R.id.flSpecification)
                    attributeMode = true
                    brandMode = false
                    // The list is handed over only when the adapter is first built, so later
                    // fetches that replace nodes do not change what this adapter shows.
                    if (attributeAdapter == null) {
                        attributeAdapter = AttributeAdapter().apply {
                            setOnItemClickListener(CategoryAttributeClickListener(this@ProductCategoryActivity))
                        }
                        attributeAdapter?.setNewInstance(list)
                    }
                    showFilterPopup(anchorView, attributeAdapter,R.id.ctvSpecification)
                }

            }

            R.id.flBrand -> {
                if (!brands.isNullOrEmpty()) {
                    val list = brands
                    val anchorView = findViewById<FrameLayout>(R.id.flBrand)
                    attributeMode = false
                    brandMode = true
                    // Same one-time setup as the attribute adapter, here with brand items and
                    // BrandClickListener.
                    if (brandsAdapter == null) {
                        brandsAdapter = BrandsAdapter().apply {
                            setOnItemClickListener(BrandClickListener(this@ProductCategoryActivity))
                        }
                        brandsAdapter?.setNewInstance(list)
                    }
                    showFilterPopup(anchorView, brandsAdapter,R.id.ctvBrand)
                }

            }

            // Reset clears only the selection of the filter currently open, unchecks every item in
            // its adapter, refreshes the list and reloads; with neither mode set it only closes
            // the popup.
            R.id.tvReset -> {
                if (brandMode){
                    selectedBrands.clear()
                    val adapter = brandsAdapter
                    val count  = adapter?.itemCount ?: 0
                    if (count  > 0) {
                        for (i in 0 until count) {
                            (adapter?.getItem(i) as BrandModel).isChecked = false
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    loadInitialData()

                }else{
                    if (attributeMode){
                        selectedAttributes.clear()
                        val adapter = attributeAdapter
                        val count  = adapter?.itemCount ?: 0
                        if (count  > 0) {
                            for (i in 0 until count) {
                                (adapter?.getItem(i) as? NodeModel<*>)?.isChecked = false
                            }
                        }
                        adapter?.notifyDataSetChanged()
                        loadInitialData()
                    }
                }
                popupWindow?.dismiss()
            }

            // Confirm closes the popup and reloads with the current selectedBrands and
            // selectedAttributes.
            R.id.tvConfirm -> {
                popupWindow?.dismiss()
                loadInitialData()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_product_category
    }

    /**
     * Shows the shared filter popup at the given tab with the given adapter, and shows the tab's
     * text in the highlight color with title_fold until the popup is dismissed.
     */
    private fun showFilterPopup(
        anchorView: View,
        attributeAdapter: RecyclerView.Adapter<*>?,
        @IdRes tvTextId: Int
    ) {
        // This block runs once per activity; later calls reuse the same views and popup and only
        // swap the adapter and the dismiss listener.
        if (popupWindow == null) {
            // 懒加载一次
            val popupView = layoutInflater.inflate(R.layout.popup_recycler_view, null, false)
            popupRecyclerView = popupView.findViewById<RecyclerView>(R.id.rvAttributes)
            resetButton = popupView.findViewById<TextView>(R.id.tvReset)
            StringUtils.setClickListener(resetButton, this::onViewClick)

            confirmButton = popupView.findViewById<TextView>(R.id.tvConfirm)
            StringUtils.setClickListener(confirmButton, this::onViewClick)

            // 尺寸
            popupWindow = MaskerPopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupItemHeight = dpToPxFromInt(this,48)
            // Caps the height at six 48 dp rows; e.g. at 96 px per row, the popup stops growing at
            // 576 px.
            val maxHeight = popupItemHeight * 6
            popupWindow?.maxHeight = maxHeight

            // 设置最大高度
            popupRecyclerView?.let {
                val lm = CustomLinearLayoutManager(this)
                // The list's layout manager gets the same cap as the popup.
                lm.maxHeight = maxHeight
                it.layoutManager = lm
            }

            // 点外面自动收起
            popupWindow?.apply {
                isFocusable = true
                isOutsideTouchable = true
            }
        }

        // Swapped on every call, because one RecyclerView serves both the attribute list and the
        // brand list.
        popupRecyclerView?.adapter = attributeAdapter
        // 拿到文字控件
        val tvText = anchorView.findViewById<TextView>(tvTextId)
        tvText?.let {
            it.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            // The text is saved before title_fold replaces it, so the dismiss listener can put it
            // back; the listener is set again on each call, which ties it to the tab that opened
            // the popup.
            val originalText = it.text
            StringUtils.setTextRes(it, R.string.title_fold)
            // 收起时恢复
            popupWindow?.setOnDismissListener {
                it.setTextColor(ContextCompat.getColor(this, R.color.D99271B))
                it.text = originalText
            }
        }


        // A popup that is already showing is not shown again, and a finishing activity does not
        // show it at all; the adapter and tab text above are updated in either case.
        if (popupWindow?.isShowing == false) {
            if (!isFinishing) {
                popupWindow?.showAt(
                    anchorView,
                    2,
                    3,
                    0, 0, false
                )
            }
        }
    }

    /**
     * A missing CATEGORY_ID or CATEGORY_NAME becomes an empty string, and fetchData then sends an
     * empty cat_id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentBundle = intentBundle
        categoryId = intentBundle.getString("CATEGORY_ID", "")
        categoryName = intentBundle.getString("CATEGORY_NAME", "")
        updateTitle(categoryName)
        // Only these four frames are wired here; the popup's reset and confirm buttons are wired
        // when the popup is first built.
        StringUtils.setClickListeners(
            this,
            this::onViewClick,
            findViewById<FrameLayout>(R.id.flComprehensive),
            findViewById<FrameLayout>(R.id.flPriceSort),
            findViewById<FrameLayout>(R.id.flSpecification),
            findViewById<FrameLayout>(R.id.flBrand)
        )
    }
}
