/*
 * Hosts a three-tab pager for a single order. onCreate reads the order id from the launching
 * intent and makes the status bar transparent with dark icons. It then builds three fragments that
 * each receive that id under the "ORDER_ID" argument key. titleList and the fragment list are
 * paired by index in FragmentListPagerAdapter, and the TabLayout is bound only after the pager has
 * that adapter. Last, a single request keyed by "order_id" runs on the IO scheduler, is observed
 * on the main thread, is tied to this activity through LifecycleScopes and is handed to
 * SignInDetailCallback.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.qiyukf.unicorn.R
import com.sydenex.owner.R.id
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.view.base.activity.BaseActivity
import app.adapter.ui.FragmentListPagerAdapter
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.order.callback.OrderSignInDetailCloseListener
import app.order.callback.SignInDetailCallback
import app.util.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OrderSignInDetailListActivity : BaseActivity() {
    override fun getLayoutResId(): Int = com.sydenex.owner.R.layout.activity_order_sign_in_detail_list

    var pagerAdapter: FragmentListPagerAdapter<Fragment>? = null
    /**
     * Null when the activity is started without an "order_id" extra; the null is then passed
     * unchanged to all three fragments and to the request.
     */
    var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextCompat.getColor(this, R.color.ysf_transparent)
        // Window.ID_ANDROID_CONTENT is the frame that holds the inflated layout, and its first
        // child is the layout root. Turning off fitsSystemWindows there stops the root from
        // padding itself below the status bar, so the content can draw under the transparent bar.
        val contentFrameLayout = findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        if (contentFrameLayout != null && contentFrameLayout.childCount > 0) {
            val parentView = contentFrameLayout.getChildAt(0)
            if (parentView != null) {
                parentView.fitsSystemWindows = false
            }
        }
        // Light status bar icons exist only from API 23 (M); on older versions only the
        // transparent colour set further down is applied. LAYOUT_FULLSCREEN lets the layout extend
        // beneath the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 设置状态栏字体为深色
            // Both steps are needed for statusBarColor to take effect: the window must draw the
            // bar background, and the translucent status flag must be off.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // For this manufacturer, dark icons are also requested through a vendor window class
            // found by reflection. If that class or field is missing, the exception is only
            // printed, and the standard light-status-bar flag set above still stands.
            if ("Xiaomi".equals(manufacturer, ignoreCase = true)) {
                val window = window
                if (window != null) {
                    val clazz: Class<out Window> = window.javaClass
                    try {
                        var darkModeFlag = 0
                        val layoutParams =
                            Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                        val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                        darkModeFlag = field.getInt(layoutParams)
                        val extraFlagField =
                            clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        // Passing the flag as both the value and the mask sets only that bit and
                        // leaves the window's other extra flags untouched.
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //状态栏透明且黑色字体
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val manufacturer1 = Build.MANUFACTURER
            val model1 = Build.MODEL
            // For this second manufacturer, the dark-icon bit is a hidden static field on
            // WindowManager.LayoutParams and is ORed into a hidden per-window flags field. Any
            // reflection failure is printed and ignored.
            if ("Meizu".equals(manufacturer1, ignoreCase = true)) {
                val window = window
                if (window != null) {
                    try {
                        val lp = window.attributes
                        val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        // getInt(null) works here because the bit field is static; meizuFlags
                        // below is read from the window's own attributes instead.
                        val bit = darkFlag.getInt(null)
                        var value = meizuFlags.getInt(lp)
                        value = value or bit
                        meizuFlags.setInt(lp, value)
                        // Assigning the attributes back is what makes the window apply the changed
                        // copy.
                        window.attributes = lp
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Set on every API level and after the flag changes above, which it depends on.
        window.statusBarColor = Color.TRANSPARENT
        orderId = intent.getStringExtra("order_id")
        StringUtils.setClickListenerSafe(
            findViewById<ImageView>(id.iv_back),
            OrderSignInDetailCloseListener(this)
        )
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager)
        val titleList = listOf("工地详情", "每日播报", "真实开支")
        // Each fragment gets its own Bundle holding the same order id, so the three tabs load
        // their data for one order independently.
        val fragments = arrayOf<Fragment>(
            (Bundle().apply {
                putString("ORDER_ID", orderId)
            }).let { bundle ->
                LiveOrderDetailFragment().also {
                    it.arguments = bundle
                }
            },
            (Bundle().apply {
                putString("ORDER_ID", orderId)
            }).let { bundle ->
                LiveOrderSignFragment().also {
                    it.arguments = bundle
                }
            },
            (Bundle().apply {
                putString("ORDER_ID", orderId)
            }).let { bundle ->
                LiveOrderCostFragment().also {
                    it.arguments = bundle
                }
            }
        )
        // The order must match titleList: positions 0, 1 and 2 give each tab its title.
        val fragmentList = listOf(*fragments)
        pagerAdapter!!.fragments = fragmentList
        pagerAdapter!!.titles = titleList
        findViewById<ViewPager>(id.view_pager).adapter = pagerAdapter
        val tabLayout: TabLayout = findViewById(id.tab_layout)
        tabLayout.setupWithViewPager(findViewById<ViewPager>(id.view_pager)) // 在pagerAdapter设置之后调用

        // The request body carries only the order id. The response goes to SignInDetailCallback,
        // which is given this activity and its context.
        val mParams = RequestParam()
        mParams.put("order_id", orderId)
        ApiClient.getFeedbackService()
            .getCommonOrder(mParams.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(SignInDetailCallback(this, context))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @Suppress("unused")
        @JvmStatic
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, OrderSignInDetailListActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }
}
