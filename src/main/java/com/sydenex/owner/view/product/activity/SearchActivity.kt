/*
 * Search entry screen that takes a keyword, shows autocomplete tips and stored history, and hands
 * each search to the results screen. Listener objects built with this activity handle editor
 * actions, keys, focus and item taps. search opens SearchResultActivity and posts the history save
 * to the handler. History is read from the SEARCH_HISTORY config entry and laid out as wrapping
 * chips, and the clear icon removes that entry and refreshes the section.
 */
package com.sydenex.owner.view.product.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.decoration.DividerItemDecoration
import app.decoration.SpacingItemDecoration
import app.core.util.dpToPxFromSource
import app.product.cart.SearchAutocompleteClickListener
import app.product.cart.SearchClearListener
import app.product.cart.SearchEditorActionListener
import app.product.cart.SearchFocusChangeListener
import app.product.cart.SearchHistoryClickListener
import app.product.cart.SearchHistorySaveTask
import app.product.cart.SearchTipsKeyListener
import app.core.listener.SimpleTextWatcher
import app.util.StringUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sydenex.owner.R
import com.sydenex.owner.view.product.adapter.SearchAutoCompleteAdapter
import com.sydenex.owner.view.product.adapter.SearchHistoryAdapter
import com.sydenex.owner.view.product.model.SearchHistoryArray
import com.sydenex.view.base.activity.BaseActivity
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.product.model.ProductBean
import com.sydenex.owner.view.product.model.SearchAutocomplete
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 * 搜索页面
 */

class SearchActivity : BaseActivity() {
    val autoCompleteAdapter = SearchAutoCompleteAdapter()
    val historyAdapter = SearchHistoryAdapter()
    val editorActionListener = SearchEditorActionListener(this)

    /** 输入的搜索关键字 */
    var keyword: CharSequence? = null


    private val etSearch: ClearAppCompatEditText? get() = findViewById(R.id.etSearch)
    private val rvSearchTips: RecyclerView get() = findViewById(R.id.rvSearchTips)
    private val rvHistory: RecyclerView get() = findViewById(R.id.rvHistory)
    private val tvHistoryLabel: TextView? get() = findViewById(R.id.tvHistoryLabel)
    private val ivCleanHistory: ImageView? get() = findViewById(R.id.ivCleanHistory)
    private val ivClose: ImageView? get() = findViewById(R.id.ivClose)

    override fun getLayoutResId(): Int = R.layout.activity_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rvSearchTips.layoutManager = CustomLinearLayoutManager(this)
        rvSearchTips.addItemDecoration(DividerItemDecoration(this))
        rvSearchTips.adapter = autoCompleteAdapter
        autoCompleteAdapter.setOnItemClickListener(SearchAutocompleteClickListener(this))

        // The history click listener is attached here, although the adapter is bound to rvHistory
        // only when stored history exists.
        historyAdapter.setOnItemClickListener(SearchHistoryClickListener(this))

        etSearch?.setOnEditorActionListener(editorActionListener)
        etSearch?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TextUtils.isEmpty(etSearch?.text)
                TextUtils.equals(s, keyword)
                // Keeps the latest typed text; a null s becomes the string "null" through
                // toString.
                keyword = s.toString()
                loadTips(keyword.toString())
            }
        })

        etSearch?.setOnKeyListener(SearchTipsKeyListener(this))
        etSearch?.setOnKeyPreImeListener(SearchClearListener(this))
        etSearch?.onFocusChangeListener = SearchFocusChangeListener(this)

        // History is loaded once at startup and again after it is cleared.
        showSearchHistory()
        StringUtils.setClickListenerSafe(ivCleanHistory, this::onViewClick)
        StringUtils.setClickListenerSafe(ivClose, this::onViewClick)
    }

    // Autocomplete: the names of the products that the server finds for the typed text.
    fun loadTips(text: String) {
        if (text.isBlank()) {
            rvSearchTips.visibility = View.GONE
            return
        }
        ApiClient.paymentService.search(RequestParam().apply { put("words", text) }.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<CommonResult<ProductBean>>>() {
                override fun onData(response: HttpResponse<CommonResult<ProductBean>>) {
                    if (text != keyword.toString()) return
                    val tips = response.data?.list.orEmpty().map { SearchAutocomplete(it.goodsName) }
                    autoCompleteAdapter.keyword = text
                    autoCompleteAdapter.setNewInstance(tips.toMutableList())
                    rvSearchTips.visibility = if (tips.isEmpty() || etSearch?.hasFocus() != true) View.GONE else View.VISIBLE
                }
            })
    }

    // Hides the tips, opens the results with the text as SEARCH_KEYWORD, then posts the history
    // save to the handler so it runs after this call returns.
    fun search(text: CharSequence) {
        rvSearchTips?.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("SEARCH_KEYWORD", text.toString())
        launchActivity(SearchResultActivity::class.java, bundle)
        handler.post(SearchHistorySaveTask(text.toString(), this))

    }

    // Null or empty stored history hides the label, clear icon and list together; otherwise the
    // chips are laid out in left-aligned rows that wrap.
    fun showSearchHistory() {
        val searchHistoryArray = StringUtils.getConfigObject("SEARCH_HISTORY", SearchHistoryArray::class.java)
        if (null == searchHistoryArray || searchHistoryArray.isEmpty()) {
            setHistoryVisible(false)
        } else {
            setHistoryVisible(true)
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            rvHistory.layoutManager = flexboxLayoutManager
            if (rvHistory.itemDecorationCount == 0) {
                rvHistory.addItemDecoration(SpacingItemDecoration(dpToPxFromSource(12f)))
            }
            historyAdapter.setNewInstance(searchHistoryArray)
            rvHistory.adapter = historyAdapter
        }
    }

    fun setHistoryVisible(b: Boolean) {
        if (b) {
            ivCleanHistory?.visibility = View.VISIBLE
            rvHistory?.visibility = View.VISIBLE
            tvHistoryLabel?.visibility = View.VISIBLE
        } else {
            ivCleanHistory?.visibility = View.GONE
            rvHistory?.visibility = View.GONE
            tvHistoryLabel?.visibility = View.GONE
        }
    }

    // Back or soft-left hides the tips list before the normal key handling runs, which may still
    // close the screen.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SOFT_LEFT) {
            rvSearchTips.visibility = View.GONE
        }
        return super.onKeyDown(keyCode, event)
    }

    // Clearing removes the stored SEARCH_HISTORY entry and reruns showSearchHistory, which then
    // hides the section; the close icon goes through handleBackPress.
    fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.ivCleanHistory -> {
                StringUtils.LocalConfigHolder.localStore.remove("SEARCH_HISTORY")
                showSearchHistory()
            }
            R.id.ivClose -> handleBackPress()
        }
    }

}
