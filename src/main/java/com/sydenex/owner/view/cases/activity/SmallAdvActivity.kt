/*
 * Shows one advertisement's details as a list. fetchData fills it once from a request keyed by the
 * id in the launch bundle, and the response is mapped into adapter beans for an AdvDetailAdapter.
 * Pull-to-refresh is off, and the toolbar menu opens messages, the main screen or a share dialog.
 */
package com.sydenex.owner.view.cases.activity

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.cases.listener.SmallAdvItemClickListener
import app.cases.listener.SmallAdvResponseMapper
import app.cases.listener.SmallAdvUnfinishedClickListener
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.util.StringUtils
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.cases.adapter.AdvDetailAdapter
import com.sydenex.owner.view.cases.model.AdvItemDecoration
import com.sydenex.owner.view.messages.activity.MessageActivity
import com.sydenex.owner.view.share.AppShareDialog
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SmallAdvActivity : BaseRecyclerViewActivity() {

    private var advId = ""
    private var advName = ""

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

        val md = bundle
        // Missing keys become empty strings. An empty name leaves the toolbar title blank instead
        // of falling back to a default.
        advId = md.getString("ADV_ID", "")
        advName = md.getString("ADV_NAME", "")
        title = advName
        setToolbarTitle(if (StringUtils.isNotEmpty(advName)) advName else "")

        findViewById<Button>(R.id.btnDesign)?.setOnClickListener(SmallAdvUnfinishedClickListener(this))
        (adapter as AdvDetailAdapter).setOnItemClickListener(SmallAdvItemClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true even for items that match no branch, so the base menu handling never runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_msg -> {
                launchActivity(MessageActivity::class.java)
            }
            R.id.menu_shop -> {
                app.main.listener.MainActivityNavigator.openMainActivity(this)
            }
            R.id.menu_share -> {
                // The share content is fixed and is not taken from the advertisement shown.
                val builder = AppShareDialog.newBuilder(this)
                builder.setTitle("乐居之家")
                builder.setContent("好装饰，找乐居")
                builder.setWebUrl("https://www.homedecor.example")
                builder.show()
            }
        }
        return true
    }

    /**
     * Uses the case detail layout, which is where btnDesign is looked up.
     */
    override fun getLayoutResId(): Int = R.layout.layout_case_detail_activty

    override fun fetchData(): Boolean {
        val params = RequestParam()
        params.put("id", advId)

        // Mapping runs on the io thread because it comes before observeOn. Results reach applyData
        // on the main thread, and the subscription is disposed with the activity's lifecycle.
        ApiClient.paymentService
            .getAdvDetail(params.createRequestBody())
            .map(SmallAdvResponseMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<List<AdapterBean<*>>>() {
                override fun onData(data: List<AdapterBean<*>>) {
                    applyData(data, false, true)
                }

                // After the base error handling runs, the screen shows its error state.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    setErrorState(true)
                }
            })
        return true
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = AdvDetailAdapter()

    override fun createItemDecoration(): RecyclerView.ItemDecoration = AdvItemDecoration()


}
