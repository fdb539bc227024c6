/*
 * Shows one product's detail as a pull-to-refresh list and drives the purchase actions in the
 * bottom bar. fetchData loads the detail by productId. subscribeDetail then maps any detail
 * response through ProductDetailResponseMapper into adapter rows, reveals the bottom bar and sets
 * the favorite toggle from productDetail. Buy now and add to cart both pass a login check and open
 * the attribute dialog. The dialog's callbacks share quantity and productId with this activity and
 * either reload the detail for the chosen attributes, post to the cart or go to checkout. The
 * status bar fades in as the first row scrolls away, and cart-count events update the cart badge.
 */
package com.sydenex.owner.view.product.activity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.net.client.service.FavoriteApi
import app.cart.count.CartCountCallback
import app.main.listener.MainActivityNavigator
import app.product.cart.AddToCartObserver
import app.product.cart.FavoriteObserver
import app.product.cart.ProductDetailItemClickListener
import app.product.cart.ProductDetailResponseMapper
import app.toast.AppToast
import app.util.StringUtils
import com.sydenex.model.AdapterBean
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.activity.LoginActivity
import com.sydenex.owner.view.cart.activity.CartActivity
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.owner.view.messages.activity.MessageActivity
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity
import com.sydenex.owner.view.order.activity.CheckoutActivity
import com.sydenex.owner.view.product.adapter.ProductDetailAdapter
import com.sydenex.owner.view.product.dialog.ProductAttributeDialog
import com.sydenex.owner.view.product.model.ProductDetailModel
import com.sydenex.owner.view.share.AppShareDialog
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import com.sydenex.view.widget.badge.BadgeFrameLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/*
 * 商品详情
 */
class ProductDetailActivity : BaseRecyclerViewActivity() {

    /**
     * Read from the PRODUCT_ID extra in onCreate and sent as goods_id on the detail, attribute and
     * cart requests and as object_id on the favorite request.
     */
    var productId: String = ""
    var productName: String = ""
    /**
     * Never assigned in this class; onData, onReset and the attribute dialog only read it, and
     * while it is null the favorite toggle is shown unchecked.
     */
    @JvmField
    var productDetail: ProductDetailModel? = null
    /**
     * Quantity chosen in the attribute dialog, starting at 1; it is passed back as the dialog's
     * initial selection, so reopening keeps the last count, and it is sent as goods_number or as
     * the checkout item count.
     */
    var quantity = 1

    private val clBottomView: View? get() = findViewById(R.id.clBottomView)
    private val tvFavorites: CheckedTextView? get() = findViewById(R.id.tvFavorites)
    private val flCartView: BadgeFrameLayout? get() = findViewById(R.id.flCartView)

    override fun getLayoutResId(): Int = R.layout.activity_product_detail
    override fun isEventBusEnabled(): Boolean = true
    override fun isPullRefreshEnabled(): Boolean = true

    @DrawableRes
    override fun getEmptyImageRes(): Int = R.drawable.error_no_comments

    override fun createAdapter(): RecyclerView.Adapter<*> = ProductDetailAdapter(this)

    /**
     * Loads the detail for productId without a progress dialog; the rows arrive later through
     * subscribeDetail's onData.
     */
    override fun fetchData(): Boolean {
        val param = RequestParam()
        param.put("goods_id", productId)
        subscribeDetail(ApiClient.getGoodsService().getProductDetail(param.createRequestBody()), false)
        return true
    }

    /**
     * Shared sink for the first load and for attribute reloads: the response is mapped on an IO
     * thread, delivered on the main thread and bound to this activity's lifecycle through
     * autoDispose.
     */
    fun subscribeDetail(apis: Flowable<HttpResponse<ProductDetailModel>>, showProgress: Boolean) = apis.map(ProductDetailResponseMapper(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .to(LifecycleScopes.autoDispose(this))
        .subscribe(object : ApiSubscriber<List<AdapterBean<*>?>>(context, showProgress) {
            override fun onData(data: List<AdapterBean<*>?>) {
                // Every response is applied with shouldClear false and hasMoreData true, attribute
                // reloads included.
                applyData(data, false, true)
                clBottomView?.visibility = View.VISIBLE
                // Runs after applyData so the toggle matches the favorite flag on productDetail; a
                // null detail counts as not favorited.
                tvFavorites?.isChecked = productDetail?.isFavorite ?: false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Any failure, including one after an attribute change, switches the screen to its
                // error state.
                showErrorState(true)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets content draw under the status bar, so the list header sits behind it until the
            // scroll listener tints the bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Falls back to an empty string when the extra is absent, and fetchData then sends an
        // empty goods_id.
        productId = intentBundle.getString("PRODUCT_ID", "")
        (adapter as ProductDetailAdapter).setOnItemClickListener(ProductDetailItemClickListener(this))

        val param = RequestParam()
        // Requests the cart count once when the screen opens; CartCountCallback handles the reply.
        ApiClient.getOrderService().getCartCount(param.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartCountCallback(""))

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = this@ProductDetailActivity.recyclerView?.layoutManager
                // Only the row at adapter position 0 drives the fade; once that row is off screen
                // findViewByPosition returns null and the bar keeps its last color.
                val child = if (this@ProductDetailActivity.recyclerView != null && layoutManager != null) {
                    layoutManager.findViewByPosition(0)
                } else {
                    null
                }

                if (null != child) {
                    // The header fades the status bar in over the first 300px of scrolling
                    val gap = (abs(child.top) / 300f).coerceAtMost(1f)

                    val resultGap = gap.coerceAtLeast(0f).coerceAtMost(1f)

                    Logger.logInfo("setStatusColor>>>gap:$resultGap")
                    // Alpha goes into the top byte over white RGB: a child.top of -150 gives gap
                    // 0.5 and alpha 127, so color is 0x7FFFFFFF; at -300 or beyond it reaches
                    // 0xFFFFFFFF.
                    val a = (resultGap * 255).toInt() shl 24
                    val color = a or 0xffffff

                    window?.apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            statusBarColor = color
                            // From half opacity up, the light-status-bar flag switches the icons
                            // to dark so they stay visible on the whitening bar.
                            decorView.systemUiVisibility = if (resultGap >= 0.5f) {
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            } else {
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            }
                        } else {
                            // Below Marshmallow the bar gets only the alpha byte with zero RGB, so
                            // it fades toward opaque black instead of white, and the light-icon
                            // flag is not applied.
                            statusBarColor = a
                            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }
                }
            }
        })

        // Routes all bottom-bar taps to onViewClick.
        StringUtils.setClickListeners(this, this::onViewClick, findViewById(R.id.tvAddToCart), findViewById(R.id.tvBuyNow), tvFavorites, findViewById(R.id.tvCustomerService), flCartView)
    }

    /**
     * Opens the attribute picker preloaded with productDetail and quantity; the two flags pick the
     * confirm label and what onReset does, and buyNow takes the label when both are true.
     */
    /** Hands a (re)loaded detail to the open attribute dialog, which refreshes from it. */
    fun showProduct(model: ProductDetailModel) = postEvent(model)

    fun showAttributeDialog(addToCart: Boolean, buyNow: Boolean) {
        val dialogBuilder = ProductAttributeDialog.DialogBuilder(this, supportFragmentManager, ProductAttributeDialog::class.java)
        dialogBuilder.productDetail = productDetail
        dialogBuilder.selectedNum = quantity
        dialogBuilder.configText = when {
            buyNow -> "确认下单"
            addToCart -> "添加购物车"
            else -> "确定"
        }
        dialogBuilder.listener = object : ProductAttributeDialog.SelectionCallback {
            override fun onSelectionChanged(num: Int, selectAttributes: Map<String, String>, isLastSelect: Boolean) {
                this@ProductDetailActivity.quantity = num
                // Only a complete attribute selection triggers a reload. The reload shows a
                // progress dialog and goes through subscribeDetail like the first load.
                if (isLastSelect) {
                    val param = RequestParam()
                    param.put("goods_id", productId)
                    param.put("filter", selectAttributes)
                    subscribeDetail(ApiClient.getGoodsService().selectAttr(param.createRequestBody()), true)
                }
            }

            // Acts as the dialog's confirm action here: it blocks out-of-stock or off-sale items,
            // then adds to the cart or goes to checkout.
            override fun onReset() {
                val numOfStock = StringUtils.toIntOrDefault(this, productDetail?.goodsNumber)
                val isOnSale = StringUtils.toIntOrDefault(this, productDetail?.isOnSale)
                // Zero or negative stock, or an isOnSale of 0, stops here with a toast; any other
                // isOnSale value passes.
                if (numOfStock <= 0 || isOnSale == 0) {
                    AppToast.showMessage(this@ProductDetailActivity, "库存不足或已下架")
                    return
                }

                // If neither flag is set, confirming does nothing beyond the stock check.
                if (addToCart) {
                    val param = RequestParam()
                    param.put("goods_number", quantity)
                    param.put("goods_id", productId)

                    val apis = ApiClient.getOrderService().addToCart(param.createRequestBody())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .to(LifecycleScopes.autoDispose(this@ProductDetailActivity))

                    apis.subscribe(AddToCartObserver(this@ProductDetailActivity, context))

                } else if (buyNow) {
                    // Buy now skips the cart: a single item with the current quantity goes to
                    // checkout, flagged as a quick buy.
                    val items = ArrayList<CartModel>()
                    items.add(CartModel(productId, quantity.toString()))

                    val bundle = Bundle()
                    bundle.putParcelableArrayList("PRODUCTS", items)
                    bundle.putBoolean("IS_QUICK_BUY", true)
                    launchActivity(CheckoutActivity::class.java, bundle)
                }
            }

        }
        dialogBuilder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_product_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, matched or not, so every selection is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_home -> {
                MainActivityNavigator.openMainActivity(this)
            }
            R.id.action_message -> {
                launchActivity(MessageActivity::class.java)
            }
            R.id.action_share -> {
                val shareDialog = AppShareDialog.newBuilder(this)
                shareDialog.setTitle("安居家居")
                shareDialog.setContent("好装修，找安居")
                shareDialog.setWebUrl("https://www.home-renovation.example")
                shareDialog.show()
            }
        }
        return true
    }

    /**
     * Receives cart counts on the main thread; a count of 0 or below hides the badge instead of
     * showing zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountEvent(event: CartCountModel) {
        if (event.count > 0) {
            flCartView?.count = event.count
        } else {
            flCartView?.badge?.hide()
        }
    }

    /**
     * Buy now, add to cart and favorite send logged-out users to login first; customer service and
     * the cart open directly.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tvBuyNow -> {
                if (!StringUtils.isLoggedIn()) {
                    launchActivity(LoginActivity::class.java)
                } else {
                    showAttributeDialog(false, true)
                }
            }
            R.id.tvAddToCart -> {
                if (!StringUtils.isLoggedIn()) {
                    launchActivity(LoginActivity::class.java)
                } else {
                    showAttributeDialog(true, false)
                }
            }
            R.id.tvFavorites -> {
                if (!StringUtils.isLoggedIn()) {
                    launchActivity(LoginActivity::class.java)
                } else {
                    val param = RequestParam()
                    param.put("type", 1)
                    // handle follows the toggle's current state, 2 when it is checked and 1
                    // otherwise, while type 1 and object_id tie the request to this product;
                    // FavoriteObserver handles the reply.
                    param.put("handle", if (tvFavorites?.isChecked == true) "2" else "1")
                    param.put("object_id", productId)
                    val favoriteApi = ApiClient.shared.serviceFactory.createService(FavoriteApi::class.java)
                    favoriteApi.addFavorite(param.createRequestBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(LifecycleScopes.autoDispose(this))
                        .subscribe(FavoriteObserver(this, context))
                }
            }
            R.id.tvCustomerService -> launchActivity(MessagesServiceActivity::class.java)
            R.id.flCartView -> launchActivity(CartActivity::class.java)
        }
    }
}
