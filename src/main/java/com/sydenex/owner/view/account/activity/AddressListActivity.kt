/*
 * Shows the user's saved addresses in a list. onCreate reads the selected id and mode from the
 * launching bundle and pushes them into the adapter, and fetchData loads the list from the server.
 * Returning from the add screen with RESULT_OK triggers a reload. Adding an address and reacting
 * to its result are linked by the shared request code 50.
 */
package com.sydenex.owner.view.account.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.net.client.ApiClient
import app.account.callback.AddressItemChildClickListener
import app.account.callback.AddressItemClickListener
import app.log.Logger
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.core.util.DisplayUtils
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.adapter.AddressListAdapter
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressListActivity : BaseRecyclerViewActivity() {

    /**
     * Id of the address to mark as selected; empty when the caller passed none.
     */
    private var selectedId: String = ""

    /**
     * Read from the SELECT_MODE extra and passed to the adapter as editable.
     */
    @JvmField
    var selectMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intentBundle
        selectedId = bundle.getString("SELECTED_ADDRESS_ID", "")
        selectMode = bundle.getBoolean("SELECT_MODE", false)
        updateTitle("地址管理")
        stateView?.setBackgroundColor(resources.getColor(R.color.colorWhiteGraySmoke))
        (adapter as AddressListAdapter).apply {
            selectedId = this@AddressListActivity.selectedId
            editable = selectMode
            setOnItemClickListener(AddressItemClickListener(this@AddressListActivity))
            setOnItemChildClickListener(AddressItemChildClickListener(this@AddressListActivity))
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return AddressListAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingItemDecoration(
            DisplayUtils.dpToPxFromSource(this@AddressListActivity, 12.0F)
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logInfo("onActivityResult>>>$requestCode")
        if (resultCode == Activity.RESULT_OK) {
            if (50 == requestCode) {
                // With rows already shown, the list is reloaded in place; with none, the
                // first-load path runs instead.
                if (dataCount > 0) {
                    reloadData()
                } else {
                    loadInitialData()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.common_menu_add -> {
                val intent = Intent(this, EditOrAddAddressActivity::class.java)
                // Request code 50 is the one onActivityResult checks, so both must change
                // together.
                startActivityForResult(intent, 50)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun fetchData(): Boolean {
        // The request runs on the io scheduler and its results come back on the main thread.
        // LifecycleScopes.autoDispose ties the subscription to this activity.
        ApiClient.locationService.getAddressList(RequestParam().createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object :
                ApiSubscriber<HttpResponse<List<AddressBean>>>() {
                override fun onData(data: HttpResponse<List<AddressBean>>?) {
                    // A null response or null data is passed on as null.
                    onDataReceivedReset(data?.data, true, 1)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Ends the loading state on failure, after the base error handling has run.
                    finishLoadWithState(true)
                }
            })
        // Returns true once the request has been started; the result arrives later through the
        // subscriber.
        return true
    }

    override fun getEmptyLayoutRes(): Int {
        return R.layout.base_layout_refresh
    }

}
