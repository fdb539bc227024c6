/*
 * Hosts four bottom tabs (home, market, messages, account) and reacts to app-wide EventBus events.
 * onCreate finishes a duplicate launcher start and shows home. It then installs a double tap on
 * the home tab that reloads banners, restores the checked tab from saved state or intent extras,
 * registers a download-complete receiver, checks for a new version, shows the privacy dialog if it
 * has not been agreed to, and syncs a logged-in user to the Unicorn SDK. The event handlers switch
 * tabs, recreate the activity on a city change, refresh the cart count on sign-in and sign-out,
 * and turn an expired token into a sign-out. selectTab lazily creates each tab's fragment and
 * records the tab in checkedMenuId, which back handling reads.
 */
package com.sydenex.owner.view.main

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.sydenex.owner.MainApplication
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.view.home.model.CityModel
import com.sydenex.view.base.activity.BaseActivity
import com.sydenex.view.widget.MultiStateView
import app.event.SignOutEvent
import app.event.TokenExpiredEvent
import app.log.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import app.net.client.ApiClient
import app.cart.count.CartCountCallback
import app.main.listener.MainActivityNavigator
import app.main.listener.MainAppInitRunnable
import app.main.listener.MainHomeTouchListener
import app.main.listener.MainTabCheckListener
import app.main.listener.OneKeyRenovationClickListener
import app.network.LifecycleScopes
import app.toast.AppToast
import app.ui.permission.VersionCheckObserver
import app.ext.clearUserInfo
import app.ext.getSpBoolean
import app.ext.getUserInfo
import app.ext.isLoggedIn
import app.util.isNotEmpty

class MainActivity : BaseActivity() {
  companion object {
    const val INITIAL_INDEX = 0
  }

  /**
   * Each tab fragment is created the first time its tab is selected and reused afterwards.
   * homeFragment is also used by the double-tap handler.
   */
  private var homeFragment: HomeFragment? = null
  private var marketFragment: Fragment? = null
  private var messagesFragment: MessagesFragment? = null
  private var accountFragment: AccountFragment? = null

  override fun getLayoutResId(): Int = R.layout.activity_main

  override fun isEventBusEnabled(): Boolean = true

  /**
   * Time of the last back press on the home tab, compared against a 2000 ms window.
   */
  private var lastBackPressTime: Long = 0L

  /**
   * Back is always consumed. On home, a second press within 2000 ms posts MainAppInitRunnable
   * after 1000 ms; otherwise the time is stored and a press-again prompt is shown. For example,
   * presses at t=0 and t=1500 ms trigger the post, while t=0 and t=2500 ms just restart the
   * window. On any other tab, back switches to home instead.
   */
  override fun isBackIntercepted(): Boolean {
    val now: Long = System.currentTimeMillis()
    if (checkedMenuId == R.id.tvNavHome) {
      if (now - lastBackPressTime < 2000) {
        handler.postDelayed(MainAppInitRunnable.INSTANCE, 1000)
      } else {
        lastBackPressTime = now
        AppToast.showMessage(this, "再按一次退出程序")
      }
    } else {
      // 切换主屏
      findViewById<RadioGroup>(R.id.rgBottom)?.check(R.id.tvNavHome)
    }
    return true
  }

  // 当前选中的菜单ID
  private var checkedMenuId: Int = R.id.tvNavHome

  /**
   * 监听选中菜单的下标
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onMainMessage(event: MainActivityNavigator) {
    // RadioGroup.check fires its change listener, so an event-driven switch takes the same path as
    // a user tap.
    findViewById<RadioGroup>(R.id.rgBottom)?.check(event.menuId)
  }

  /**
   * 监听切换城市
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onSelectedCityEvent(event: CityModel) {
    // 重新加载数据
    recreate()
  }

  /**
   * 监听登录成功
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onSignSuccessEvent(event: UserModel) {
    // The event is ignored unless a login is actually stored.
    if (!isLoggedIn()) return

    // 加载购物车数量
    ApiClient.getOrderService().getCartCount(RequestParam().createRequestBody())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CartCountCallback(""))

    // 同步云信用户信息
    syncUnicornUser(event);
  }

  /**
   * 监听登录过期
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onTokenExpiredEvent(event: TokenExpiredEvent) {
    // 清除用户数据
    clearUserInfo()

    // 发送退出登录事件
    postEvent(SignOutEvent())
  }

  /**
   * 监听退出登录
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  @Suppress("UNUSED")
  fun onSignOutEvent(event: SignOutEvent) {
    // 注销云信
    Unicorn.logout()
    // 加载购物车数量
    ApiClient.getOrderService().getCartCount(RequestParam().createRequestBody())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CartCountCallback(""))
  }

  // 监听覆盖安装下载完成广播接收者
  private val downloadReceiver = CompleteReceiver()
  /**
   * Guards unregisterReceiver in onDestroy, since onCreate can return early through the finish
   * path before registering.
   */
  private var receiverRegistered = false

  /**
   * 覆盖安装下载完成广播接收者
   */
  class CompleteReceiver : BroadcastReceiver() {
    /**
     * Any other action, or a null context, is ignored. The apk is found by MainApplication's
     * apkFileName in the download directory and installed only if that file exists.
     */
    override fun onReceive(
      context: Context?,
      intent: Intent
    ) {
      val action = intent.action
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != action || context == null) {
        return
      }
      val downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
      val apkName = MainApplication.mainInstance.apkFileName
      if (isNotEmpty(apkName)) {
        // Below Android 10 (Q) the public Downloads directory is used; from Q on, the app-specific
        // Downloads directory is used.
        val downloadFileDir: File?
        downloadFileDir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
          context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        }
        val file = File(downloadFileDir, apkName)
        if (file.exists()) {
          Logger.info("更新文件下载完成,准备安装.")
          val installIntent = Intent(Intent.ACTION_VIEW)
          // NEW_TASK lets startActivity launch from the receiver's context, which need not be an
          // activity.
          installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
          val apkUri: Uri
          // From Android 7 (N), file URIs cannot be shared with other apps. So a content URI from
          // the FileProvider registered as packageName + ".fileProvider" is used, with read and
          // write grants. Older versions use a plain file URI.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(
              context,
              context.packageName + ".fileProvider",
              file
            )
          } else {
            apkUri = Uri.fromFile(file)
          }
          installIntent.setDataAndType(
            apkUri,
            "application/vnd.android.package-archive"
          )
          context.startActivity(installIntent)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // 注销覆盖安装下载完成广播接收者
    if (receiverRegistered) unregisterReceiver(downloadReceiver)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    // When this instance is not its task's root and was started by a launcher MAIN intent, it
    // finishes at once. That shows the running task instead of a second copy. super.onCreate still
    // runs before finish.
    if (!isTaskRoot) {
      val intent = intent
      if (intent != null) {
        val action = intent.action
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
          super.onCreate(savedInstanceState)
          finish()
          return
        }
      }
    }

    super.onCreate(savedInstanceState)

    // 设置默认页面
    selectTab(R.id.tvNavHome)

    window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

    // 初始化手势
    val gestureDetector =
      GestureDetector(this,
        object : GestureDetector.SimpleOnGestureListener() {
          // Only while home is checked does a double tap put the home fragment back into loading
          // and reload banners. The tap is consumed either way.
          override fun onDoubleTap(e: MotionEvent): Boolean {
            val checked = findViewById<RadioButton>(R.id.tvNavHome)?.isChecked == true
            if (checked) {
              homeFragment?.view?.findViewById<MultiStateView>(R.id.multiStateView)
                ?.viewState = MultiStateView.VIEW_STATE_LOADING

              // 刷新Banner列表
              homeFragment?.loadBanners()
            }
            return true
          }
        })

    // 首页点击 首页双击
    findViewById<RadioButton>(R.id.tvNavHome)
      ?.setOnTouchListener(MainHomeTouchListener(this, gestureDetector))

    // 绑定一键装修点击事件
    findViewById<FrameLayout?>(R.id.flOneKeyRenovation)
      ?.setOnClickListener(OneKeyRenovationClickListener(this))

    // 默认选中首页菜单 Fragment
    val args: Bundle = savedInstanceState ?: this.getIntentBundle()
    // Saved state takes precedence over the intent's bundle, and a missing key falls back to the
    // home tab id.
    val initTabId: Int = args.getInt(
      "CHECKED_MENU_ID", R.id.tvNavHome
    )
    // The listener is installed before check, so the initial selection also goes through
    // MainTabCheckListener.
    findViewById<RadioGroup?>(R.id.rgBottom)?.setOnCheckedChangeListener(MainTabCheckListener(this))
    findViewById<RadioGroup?>(R.id.rgBottom)?.check(initTabId)

    // 注册覆盖安装下载完成广播接收者
    registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    receiverRegistered = true

    // 检查新版本
    val params = RequestParam()
    // Sends a fixed version string. The VersionCheckObserver subscription is disposed with this
    // activity's lifecycle.
    params.put("version", "1.2")
    ApiClient.getPaymentService().checkVersion(params.createRequestBody())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .to(LifecycleScopes.autoDispose(this))
      .subscribe(
        VersionCheckObserver(null, this, false, false)
      )

    // 弹出《隐私协议》
    if (!getSpBoolean(
        "agree_PRIVACY_AGREEMENT", false
      )
    ) {
      // Shown whenever the preference is missing or false.
      PrivacyAgreementDialog.create(this)
        .show()
    }

    // 同步云信用户信息
    if (isLoggedIn()) {
      // Only a stored, non-null user model is synced.
      val model = getUserInfo(UserModel::class.java)
      if (model != null) {
        syncUnicornUser(model);
      }
    }
  }

  /**
   * Registers the user with the Unicorn SDK under an id prefixed with "owner_", so user_id 42
   * becomes "owner_42". The data string is a JSON array of key/value objects for real_name,
   * mobile_phone and avatar, such as [{"key":"real_name","value":...}, ...]. The result goes to
   * UserInfoCallback.
   */
  private fun syncUnicornUser(model: UserModel) {
    // 同步云信用户信息
    val userInfo = YSFUserInfo()
    // 用户唯一ID
    userInfo.userId = "owner_" + model.user_id
    // 创建扩展字段的JSONArray
    val jsonArray = JSONArray()
    jsonArray.put(
      JSONObject()
        .put("key", "real_name")
        .put("value", model.nick_name)
    )
    jsonArray.put(
      JSONObject()
        .put("key", "mobile_phone")
        .put("value", model.phone)
    )
    jsonArray.put(
      JSONObject()
        .put("key", "avatar")
        .put("value", model.avatar)
    )
    val userInfoData: String = jsonArray.toString()
    // 向云信注册当前用户信息
    userInfo.data = userInfoData
    Unicorn.setUserInfo(userInfo, UserInfoCallback())
  }

  // 选中指定的分页
  fun selectTab(menuId: Int): Boolean {
    // Recorded before the when, so back handling sees the new id even if it matches no tab.
    checkedMenuId = menuId
    when (menuId) {
      R.id.tvNavHome -> {
        if (homeFragment == null) {
          homeFragment = HomeFragment()
        }
        // The cached instance is replaced by what showFragment returns.
        homeFragment = showFragment(homeFragment!!)
      }

      R.id.tvNavMarket -> {
        if (marketFragment == null) {
          // The market fragment is first looked up in the helper's saved state under
          // "HELPER_FRAGMENT_1", so a restored instance is reused. A new one is created only if
          // none is found.
          val savedInstanceState = fragmentHelper.savedState
          marketFragment =
            savedInstanceState?.let {
              fragmentHelper.fragmentManager.getFragment(
                it,
                "HELPER_FRAGMENT_1"
              )
            }
          if (marketFragment == null) {
            marketFragment = MarketFragment()
          }
        }
        showFragment(marketFragment!!)
      }

      R.id.tvNavMessages -> {
        if (messagesFragment == null) {
          messagesFragment = MessagesFragment()
        }
        messagesFragment = showFragment(messagesFragment!!)
      }

      R.id.tvNavAccount -> {
        if (accountFragment == null) {
          accountFragment = AccountFragment()
        }
        accountFragment = showFragment(accountFragment!!)
      }
    }
    // Always reports the selection as handled.
    return true
  }
}
