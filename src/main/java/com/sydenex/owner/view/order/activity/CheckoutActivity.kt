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
import app.core.ext.displayPrice
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedHashMap

class CheckoutActivity : BaseRecyclerViewActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    /**是否为快速购物 */
    private var isQuickBuy: Boolean = false

    private var pendingFlag = false

    private var allChecked = false

    private var goodsList: ArrayList<Map<String, String>> = ArrayList()


    /**结账信息**/
    private var checkoutInfo: CheckoutInfo? = null

    private var payHelper: OrderPayHelper? = null
    private var orderNo: String = ""
    private var paymentNo: String = ""

    private var paymentMethod = "weixinpay"

    override fun getLayoutResId(): Int {
        return R.layout.activity_checkout
    }


    override fun createAdapter(): RecyclerView.Adapter<*> = CheckoutAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("订单确认")
        val bundle = this.bundle
        val products = bundle.getParcelableArrayList<CartModel>("PRODUCTS")
        isQuickBuy = bundle.getBoolean("IS_QUICK_BUY", false)
        if (products.isNullOrEmpty().not()) {

            products!!.forEach { product ->
                val goodsMap = LinkedHashMap<String, String>()
                goodsMap["goods_id"] = product.goodsId
                goodsMap["goods_number"] = product.goodsNumber
                goodsList.add(goodsMap)
            }
        }

        (adapter as CheckoutAdapter).setOnItemClickListener(
            CheckoutAddressPickListener(this)
        )

        (adapter as CheckoutAdapter).setSelectListener(object :
            CheckoutAdapter.OnSelectChangeListener {
            override fun onSelectChanged(isSelected: Boolean) {
                allChecked = isSelected
            }
        })


        findViewById<Button>(R.id.btnPayNow)?.setOnClickListener(CheckoutPayClickListener(this))


        payHelper = OrderPayHelper(this, this, orderNo, paymentNo,
            callback = object : OrderPayHelper.PayCallback {
                override fun onPayFinished(model: Any) {
                    finish()
                }
            })
        lifecycle.addObserver(payHelper!!)
        (adapter as CheckoutAdapter).isSelectedByDefault = payHelper?.payState?.check(false) != true
    }


    /**
     * 请求结账信息
     */
    override fun fetchData() : Boolean {
        val requestParam = RequestParam()
        requestParam["goods"] = goodsList
        requestParam["is_quick_buy"] = if (isQuickBuy) "1" else "0"
        ApiClient.getFeedbackService()
            .confirmOrder(requestParam.createRequestBody())
            .map(CheckoutResponseMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<List<AdapterBean<*>>>() {
                override fun onData(t: List<AdapterBean<*>>) {
                    if (t.isEmpty()) {
                        finish()
                    } else {
                        applyData(t, isEmpty = false, isLastPage = true)
                        this@CheckoutActivity.findViewById<TextView>(
                            R.id.tvOrderTotalAmount
                        )?.displayPrice(checkoutInfo?.orderAmount ?: 0.0)
                        if (pendingFlag) {
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    enableLoadMore(true)
                }
            })
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            applyAddress(data?.getParcelableExtra("ADDRESS_INFO"))
        } else if (requestCode == 275 && resultCode == Activity.RESULT_OK) {
            applyAddress(data?.getParcelableExtra("ADDRESS_INFO"))
        }
    }

    private fun applyAddress(addressBean: AddressBean?) {
        if (addressBean != null) {
            checkoutInfo?.addressInfo = addressBean
            payHelper?.payAddress = addressBean
            (adapter as CheckoutAdapter).setData(DEFAULT_INDEX, AdapterBean(1, addressBean))
        } else {
            loadInitialData()
        }
    }

}
