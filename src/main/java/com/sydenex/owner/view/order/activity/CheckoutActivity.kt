/*
 * Shows the order confirmation screen for the products passed in the "PRODUCTS" extra. onCreate
 * turns those products into goods_id/goods_number maps, and fetchData posts the maps with the
 * quick-buy flag and fills CheckoutAdapter from the mapped response. The order total is taken from
 * checkoutInfo. An address returned from another screen replaces the adapter row at DEFAULT_INDEX
 * and is also written into checkoutInfo and the OrderPayHelper. That helper observes this
 * activity's lifecycle and finishes the activity once a pay result arrives.
 */
package com.sydenex.owner.view.order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.owner.view.order.OrderPayHelper
import com.sydenex.owner.view.order.adapter.CheckoutAdapter
import com.sydenex.owner.view.order.model.CheckoutInfo
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.order.callback.CheckoutAddressPickListener
import app.order.callback.CheckoutPayClickListener
import app.order.callback.CheckoutResponseMapper
import app.core.util.displayPrice
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedHashMap

class CheckoutActivity : BaseRecyclerViewActivity() {

    companion object {
        /**
         * This is the adapter position of the address row; applyAddress overwrites this position
         * whenever a new address arrives.
         */
        const val DEFAULT_INDEX = 0
    }


    /**是否为快速购物 */
    @JvmField var isQuickBuy: Boolean = false

    @JvmField var pendingFlag = false

    /**
     * Mirrors the adapter's selection state: it is seeded from selectedByDefault in onCreate and
     * updated by selectListener.
     */
    @JvmField var allChecked = false

    /**
     * Holds one map per product, in the order the products were passed, and is sent as the goods
     * request field.
     */
    @JvmField var goodsList: ArrayList<Map<String, String>> = ArrayList()


    /**结账信息**/
    @JvmField var checkoutInfo: CheckoutInfo? = null

    @JvmField var payHelper: OrderPayHelper? = null
    @JvmField var orderNo: String = ""
    @JvmField var paymentNo: String = ""

    @JvmField var paymentMethod = "weixinpay"

    override fun getLayoutResId(): Int {
        return R.layout.activity_checkout
    }


    override fun createAdapter(): RecyclerView.Adapter<*> = CheckoutAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("订单确认")
        val bundle = intentBundle
        val products = bundle.getParcelableArrayList<CartModel>("PRODUCTS")
        isQuickBuy = bundle.getBoolean("IS_QUICK_BUY", false)
        // A missing or empty product list leaves goodsList empty, so fetchData would post an empty
        // goods list.
        if (products.isNullOrEmpty().not()) {

            products!!.forEach { product ->
                val goodsMap = LinkedHashMap<String, String>()
                // LinkedHashMap keeps goods_id ahead of goods_number in key order.
                goodsMap["goods_id"] = product.goodsId
                goodsMap["goods_number"] = product.goodsNumber
                goodsList.add(goodsMap)
            }
        }

        (adapter as CheckoutAdapter).setOnItemClickListener(
            CheckoutAddressPickListener(this)
        )

        (adapter as CheckoutAdapter).selectListener = (object :
            CheckoutAdapter.OnSelectChangeListener {
            override fun onSelectChanged(isSelected: Boolean) {
                allChecked = isSelected
            }
        })


        findViewById<Button>(R.id.btnPayNow)?.setOnClickListener(CheckoutPayClickListener(this))


        payHelper = OrderPayHelper(this, this, orderNo, paymentNo,
            payCallback = object : OrderPayHelper.PayCallback {
                override fun onPayResult(isSuccess: Any?) {
                    // Any pay result, whether success or not, closes the checkout screen.
                    finish()
                }
            })
        // Registered as a lifecycle observer so the helper receives this activity's lifecycle
        // events.
        lifecycle.addObserver(payHelper!!)
        (adapter as CheckoutAdapter).selectedByDefault = payHelper?.wxApi?.isWXAppInstalled != true
        allChecked = (adapter as CheckoutAdapter).selectedByDefault
    }


    /**
     * 请求结账信息
     */
    override fun fetchData() : Boolean {
        val requestParam = RequestParam()
        requestParam["goods"] = goodsList
        // Quick buy is sent as the string "1", otherwise as "0".
        requestParam["is_quick_buy"] = if (isQuickBuy) "1" else "0"
        ApiClient.getFeedbackService()
            .confirmOrder(requestParam.createRequestBody())
            .map(CheckoutResponseMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<List<AdapterBean<*>>>() {
                override fun onData(t: List<AdapterBean<*>>) {
                    // An empty row list closes the screen.
                    if (t.isEmpty()) {
                        finish()
                    } else {
                        applyData(t, false, true)
                        this@CheckoutActivity.findViewById<TextView>(
                            R.id.tvOrderTotalAmount
                        )?.displayPrice(checkoutInfo?.order_amount ?: 0.0)
                        if (pendingFlag) {
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // ApiSubscriber handles the error first, and then load more is re-enabled.
                    enableLoadMore(true)
                }
            })
        // Returns true once the request has started; results arrive asynchronously.
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 274 and 275 are handled the same way: both read an AddressBean from the
        // ADDRESS_INFO extra.
        if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            applyAddress(data?.getParcelableExtra("ADDRESS_INFO"))
        } else if (requestCode == 275 && resultCode == Activity.RESULT_OK) {
            applyAddress(data?.getParcelableExtra("ADDRESS_INFO"))
        }
    }

    private fun applyAddress(addressBean: AddressBean?) {
        if (addressBean != null) {
            // The address goes to checkoutInfo, payHelper and the adapter, so the shown row and
            // the data used for payment match.
            checkoutInfo?.address_info = addressBean
            payHelper?.addressInfo = addressBean
            (adapter as CheckoutAdapter).setData(DEFAULT_INDEX, AdapterBean(1, addressBean))
        } else {
            // When no address comes back, the data is loaded again through loadInitialData.
            loadInitialData()
        }
    }

}
