/*
 * Shows one case as a list. The id and name come from the launch bundle, and fetchData fills the
 * list once through a network call whose response is mapped into adapter beans. The toolbar menu
 * opens messages, the main screen or a share dialog. Pull-to-refresh is turned off, so loading
 * relies on the base activity calling fetchData.
 */
package com.sydenex.owner.view.cases.activity

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.cases.listener.CaseDetailItemClickListener
import app.cases.listener.CaseDetailResponseMapper
import app.cases.listener.CaseDetailUnfinishedClickListener
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.util.StringUtils
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.cases.adapter.CaseDetailAdapter
import com.sydenex.owner.view.cases.model.CaseItemDecoration
import com.sydenex.owner.view.messages.activity.MessageActivity
import com.sydenex.owner.view.share.AppShareDialog
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CaseDetailActivity : BaseRecyclerViewActivity() {

    private var caseId: String = ""
    private var caseName: String = ""

    /** The page title: the name passed in, else the one the server gives (the response mapper sets it). */
    @JvmField
    var title: String? = null
    @JvmField
    var contentLayout: ViewGroup? = null
    @JvmField
    val uiHandler: Handler = handler

    fun setPageTitle(pageTitle: String) = updateTitle(pageTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setRefreshEnabled(false)

        // Missing keys fall back to empty strings. An empty id is still sent in the request, and
        // an empty name shows a fixed default title.
        val md = bundle
        caseId = md.getString("CASE_ID", "")
        caseName = md.getString("CASE_NAME", "")
        title = caseName
        setToolbarTitle(if (StringUtils.isNotEmpty(caseName)) caseName else "案例")

        // If the layout has no btnDesign view, no listener is set.
        findViewById<Button>(R.id.btnDesign)?.setOnClickListener(CaseDetailUnfinishedClickListener(this))
        (adapter as CaseDetailAdapter).setOnItemClickListener(CaseDetailItemClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, matched or not, so the base class never handles a menu
     * selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_msg -> {
                launchActivity(MessageActivity::class.java)
            }
            R.id.menu_shop -> {
                app.main.listener.MainActivityNavigator.openMainActivity(this)
            }
            R.id.menu_share -> {
                // The share title, text and link are fixed and do not depend on the case shown.
                val builder = AppShareDialog.newBuilder(this)
                builder.setTitle("乐居之家")
                builder.setContent("好装饰，找乐居")
                builder.setWebUrl("https://www.homedecor.example")
                builder.show()
            }
        }
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_case_detail_activty
    }

    override fun fetchData(): Boolean {
        val params = RequestParam()
        params.put("id", caseId)

        // The mapper sits before observeOn, so it runs on the io thread, and only onData and
        // onError run on the main thread. autoDispose ends the subscription with the activity's
        // lifecycle.
        ApiClient.paymentService
                .getCaseDetail(params.createRequestBody())
                .map(CaseDetailResponseMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(LifecycleScopes.autoDispose(this))
                .subscribe(object : ApiSubscriber<List<AdapterBean<*>>>() {
                    override fun onData(data: List<AdapterBean<*>>) {
                        applyData(data, false, true)
                    }

                    // The base handler runs first, and then the screen switches to its error
                    // state.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        setErrorState(true)
                    }
                })
        return true
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = CaseDetailAdapter()

    override fun createItemDecoration(): RecyclerView.ItemDecoration = CaseItemDecoration()


}
