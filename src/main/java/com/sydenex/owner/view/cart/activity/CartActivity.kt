/*
 * Drives the shopping cart screen: fetchData loads the cart list into a two-column grid, and
 * updateBottomBar then recomputes the total price, the selected count and the select-all state
 * from the adapter's CartModel items. Adapter callbacks for checking, quantity changes and deletes
 * become either server requests (editCart, deleteCart) or deferred view updates. A successful
 * delete reloads the list and refetches the cart count. The edit toggle swaps the bottom bar
 * between checkout and bulk-delete controls, and checkout hands the checked models to
 * CheckoutActivity. Cart-count events trigger a reload unless they carry the "CartEdit" tag that
 * removeGoods uses.
 */
package com.sydenex.owner.view.cart.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.activity.CartDelayedViewRunnable
import app.cart.activity.CartEditCallback
import app.cart.activity.CartEditModeRefresher
import app.cart.activity.CartItemChildClickListener
import app.cart.activity.CartListMapper
import app.cart.activity.CartNavigateAltClickListener
import app.cart.activity.CartNavigateClickListener
import app.cart.activity.CartSelectAllClickListener
import app.cart.activity.DeleteSelectedClickListener
import app.cart.activity.GridSpacingItemDecoration
import app.cart.count.CartCountCallback
import app.util.isNotNullOrEmpty
import app.core.ext.isSuccess
import app.core.ext.setOnClick
import app.core.util.setPriceText
import app.util.toSafeDouble
import app.util.toSafeInt
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.toast.AppToast
import app.core.util.dpToPxFromSource
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.cart.adapter.CartAdapter
import com.sydenex.owner.view.cart.model.CartCountModel
import com.sydenex.owner.view.cart.model.CartModel
import com.sydenex.owner.view.order.activity.CheckoutActivity
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import com.sydenex.view.dialog.PromptDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc: 购物车界面
 */
class CartActivity : BaseRecyclerViewActivity(), CartAdapter.CheckListener,
  CartAdapter.ActionListener {

  override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder?> {
    return CartAdapter()
  }

  override fun createItemDecoration(): RecyclerView.ItemDecoration {
    return GridSpacingItemDecoration(dpToPxFromSource(this, 11f))
  }

  override fun createLayoutManager(): RecyclerView.LayoutManager {
    val gridLayoutManager = GridLayoutManager(context, 2)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        val viewType = (adapter as CartAdapter).getItemViewType(position)
        // The grid has two spans per row. View type 3 takes one span, so two such items sit side
        // by side; every other type takes spanCount (2) and fills the row.
        return if (viewType == 3) 1 else gridLayoutManager.spanCount
      }
    }
    return gridLayoutManager
  }

  override fun fetchData(): Boolean {
    ApiClient.getOrderService()
      .cartList(RequestParam().createRequestBody())
      .map(CartListMapper.instance)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .to(LifecycleScopes.autoDispose(this))
      .subscribe(object : ApiSubscriber<CommonResult<CartModel>>() {
        // The result replaces the adapter's contents instead of appending to them. With no items
        // the bottom bar is hidden; otherwise updateBottomBar shows it and recomputes the totals.
        override fun onData(commonResult: CommonResult<CartModel>) {
          val data = commonResult.list
          clearAdapterData()
          applyData(data, false, true)
          if (0 == dataCount) {
            findViewById<ConstraintLayout?>(R.id.llBottomView)?.let { it.visibility = View.GONE }
          } else {
            updateBottomBar()
          }
        }

        override fun onError(t: Throwable) {
          super.onError(t)
          // After the base subscriber's own handling, a failed load switches the screen to its
          // error state.
          showErrorState(true)
        }
      })
    return true
  }

  /**
   * 删除购物车单个商品
   */
  fun removeGoods(goodsId: String?) {
    val params = RequestParam()
    params.put("goods_id", goodsId)
    ApiClient.getOrderService()
      .deleteCart(params.createRequestBody())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .to(LifecycleScopes.autoDispose(this))
      .subscribe(object : ApiSubscriber<HttpResponse<String>>(context) {
        override fun onData(t: HttpResponse<String>) {
          // A response that arrives but reports failure shows the server message, or a default
          // text if there is none. Transport errors go to onError instead.
          if (t.isSuccess()) {
            //删除购物车成功后，重新加载数据

            val msg = t.message ?: "删除购物车成功"
            AppToast.showMessage(this@CartActivity, msg)
            // The deleted row is not removed from the adapter locally, so the list is reloaded.
            // The count request below is tagged "CartEdit", which is the tag onCartCountEvent
            // skips, so it does not cause a second reload.
            reloadData() //重新加载数据

            //重新获取购物车商品数量
            ApiClient.getOrderService()
              .cartCount(RequestParam().createRequestBody())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(CartCountCallback("CartEdit"))
          } else {
            //删除失败
            val msg = t.message ?: "删除购物车失败"
            AppToast.showMessage(this@CartActivity, msg)
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          AppToast.showMessage(this@CartActivity, "删除购物车失败！")
        }
      })
  }

  /**
   * 更新购物车底部bar
   */
  fun updateBottomBar() {
    findViewById<ConstraintLayout?>(R.id.llBottomView)?.let { it.visibility = View.VISIBLE }
    var totalPrice = 0.0
    var count = 0
    var isAllChecked = true
    // Walks every adapter item. Only items that are both checked and buyable add shop price times
    // quantity and count toward the total; any other item, including a null one, clears
    // select-all. For example, checked buyable items at "12.5" x 2 and "3" x 1 give 28.0 and a
    // count of 2, and one unchecked item leaves select-all off.
    for (i in 0 until (adapter as CartAdapter).itemCount) {
      val model = (adapter as CartAdapter).getItem(i) as CartModel?
      if (model != null && model.isChecked() && model.isBuy()) {
        totalPrice += toSafeDouble(model.getShopPrice()) *
          toSafeInt(model.getGoodsNumber())
        count++
      } else {
        isAllChecked = false
      }
    }
    findViewById<CheckBox?>(R.id.cbAllChecked)?.setChecked(isAllChecked)

    // 设置总价
    findViewById<TextView?>(R.id.tvTotalPrice)?.let { it.setPriceText(totalPrice) }

    // The checkout label shows the selected count, and the button stays disabled while that count
    // is 0.
    findViewById<Button?>(R.id.btnCheckOut)?.setText(String.format("去支付(%s)", count))
    findViewById<Button>(R.id.btnCheckOut).isEnabled = count > 0
  }

  /**
   * 删除单个商品确认弹窗
   */
  fun confirmDelete(cartModel: CartModel?) {
    //删除弹窗
    val builder = PromptDialog.createBuilder(this)
    builder.message = "你确定删除该商品吗？"
    builder.rightButtonText = "删除"
    builder.setClickListener(object : PromptDialog.PromptDialogClickListener {
      override fun onConfirmClick(v: View): Boolean {
        // cartModel must be non-null here or the !! throws; onDeleteClick only calls confirmDelete
        // with a non-null model.
        removeGoods(cartModel!!.goodsId)
        return false
      }
    })
    builder.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    updateTitle("购物车")

    findViewById<Button?>(R.id.btnToHome)?.setOnClickListener(
      CartNavigateAltClickListener(
        this))


    // The empty-state layout has its own go-home view, which is wired separately from btnToHome in
    // the main layout.
    stateView.emptyView.findViewById<View>(R.id.tvToHome).setOnClickListener(
      CartNavigateClickListener(
        this))


    (adapter as CartAdapter).setOnItemChildClickListener(
      CartItemChildClickListener(
        this))

    (adapter as CartAdapter).checkListener = this

    //全选按钮
    findViewById<CheckBox?>(R.id.cbAllChecked)?.setOnClickListener(CartSelectAllClickListener(this))

    //设置监听器
    (adapter as CartAdapter).actionListener = this

    //编辑模式 删除全部选中商品
    findViewById<Button?>(R.id.btnDeleteAll)?.setOnClickListener(DeleteSelectedClickListener(this))

    // 监听编辑动作
    findViewById<CheckedTextView>(R.id.tvCartEdit).setOnClick(this::onViewClick)
    findViewById<Button>(R.id.btnCheckOut).setOnClick(this::onViewClick)
  }

  /**
   * The edit toggle and checkout both route here and are told apart by view id; any other id does
   * nothing.
   */
  fun onViewClick(view:View?) {
    when (view?.id) {
      // The checked state is the inverse of edit mode, with checked meaning normal mode. Tapping
      // while checked enters edit mode and unchecks the view; tapping again restores normal mode
      // and checks it.
      R.id.tvCartEdit -> if (findViewById<CheckedTextView>(R.id.tvCartEdit)?.isChecked() == true) {
        //编辑状态
        findViewById<CheckedTextView>(R.id.tvCartEdit).isChecked = false
        findViewById<CheckedTextView>(R.id.tvCartEdit).text = "完成"
        // Refresh is disabled for as long as edit mode lasts and re-enabled when it ends.
        setRefreshEnabled(false)

        //隐藏部分view
        findViewById<TextView>(R.id.tvTotalPriceLabel).visibility = View.GONE
        findViewById<TextView>(R.id.tvShipTips).visibility = View.GONE

        //显示部分view
        findViewById<Button>(R.id.btnDeleteAll).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnCheckOut).visibility = View.GONE
        findViewById<TextView>(R.id.tvTotalPrice).visibility = View.GONE
        // The delete label shows how many items are checked at the moment edit mode is entered.
        findViewById<Button?>(R.id.btnDeleteAll)?.setText(
          String.format("删除(%s)", (adapter as CartAdapter).getCheckedCount()))
      } else {
        //非编辑状态
        setRefreshEnabled(true)
        findViewById<CheckedTextView>(R.id.tvCartEdit).isChecked = true
        findViewById<CheckedTextView>(R.id.tvCartEdit).text = "管理"

        findViewById<Button>(R.id.btnDeleteAll).visibility = View.GONE
        findViewById<Button>(R.id.btnCheckOut).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTotalPrice).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTotalPriceLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvShipTips).visibility = View.VISIBLE
      }
      R.id.btnCheckOut -> {
        val items = (adapter as CartAdapter).itemCount
        val models = ArrayList<CartModel>()
        // Collects the checked models in adapter order and passes them to CheckoutActivity as a
        // parcelable list under PRODUCTS. If none are checked, only a toast is shown.
        for (index in 0 until items) {
          val model = (adapter as CartAdapter).getItem(index) as CartModel?
          if (model != null && model.isChecked()) {
            models.add(model)
          }
        }
        if (models.isNotNullOrEmpty()) {
          val bundle = Bundle()
          bundle.putParcelableArrayList("PRODUCTS", models)
          launchActivity(CheckoutActivity::class.java, bundle)
        } else {
          AppToast.showMessage(this, "请选择商品")
        }
      }
    }
  }

  override fun onItemCheckedChanged(view: View?, isChecked: Boolean) {
    // RecyclerView rejects notifyItemChanged while it is computing a layout. In that case the
    // change is re-posted through CartDelayedViewRunnable, to the RecyclerView or to handler when
    // there is none, and handled on a later pass.
    if (recyclerView != null && recyclerView!!.isComputingLayout) {
      CartDelayedViewRunnable(this, view, isChecked).let { recyclerView?.post(it) ?: handler.post(it) }
      return
    }
    //条目位置存放在 tag 中
    val index = toSafeInt(view?.getTag(R.id.pos_tag))
    val model = (adapter as CartAdapter).getItem(index) as CartModel?
    model?.let {
      // The checked state is stored on the model as 1 or 0, and the row is then redrawn.
      model.setChecked(if (isChecked) 1 else 0)
    }

    (adapter as CartAdapter).notifyItemChanged(index)
    // CartEditModeRefresher is posted rather than run at once, so it executes on a later main-loop
    // pass instead of inside this callback.
    CartEditModeRefresher(this).let { recyclerView?.post(it) ?: handler.post(it) }
  }

  override fun onNumberChanged(
    position: Int,
    view: View,
    number: Int,
    isLimit: Boolean
  ) {
    // A null model at this position skips the request. Otherwise the new number is sent to
    // editCart, and CartEditCallback handles the reply.
    val model = (adapter as CartAdapter).getItem(position) as CartModel?
    model?.let {
      val goodsId = model.goodsId
      //更新服务器数据
      val params = RequestParam()
      params.put("goods_id", goodsId)
      params.put("goods_number", number)
      ApiClient.getOrderService()
        .editCart(params.createRequestBody())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .to(LifecycleScopes.autoDispose(this))
        .subscribe(CartEditCallback(this, context))
    }
  }

  override fun onDeleteClick(position: Int, view: View) {
    val model = (adapter as CartAdapter).getItem(position) as CartModel?
    model?.let {
      confirmDelete(model)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCartCountEvent( cartCountModel: CartCountModel) {
    // "CartEdit" is the tag removeGoods hands to CartCountCallback after it has already reloaded;
    // events with any other tag reload the list here.
    if ("CartEdit" != cartCountModel.tag) {
      reloadData()
    }
  }


  override fun getLayoutResId(): Int = R.layout.activity_cart


  override fun getEmptyLayoutRes(): Int = R.layout.empty_cart_layout

  override fun isEventBusEnabled(): Boolean = true
}
