/*
 * Handles JSON calls from page script in nativeMethod: it reads an integer action and a callback
 * name, then dispatches on the action. Actions 1, 2 and 6 post runnables to the UI thread, 5
 * replies with the notification state, 7 replies 0, and other actions are ignored. Replies go
 * through callJs to the browser client's dispatchJsEvent.
 */
package app.browser

import androidx.core.app.NotificationManagerCompat
import app.json.config.GsonFactory
import app.util.hasText
import app.util.parseInt
import app.util.parseString
import com.google.gson.Gson
import com.sydenex.owner.view.browser.BaseBrowserActivity
import com.sydenex.owner.view.browser.BrowserActivity

class JsBridge(mActivity: BaseBrowserActivity, pageName: String) : JsBridge2 {
    @JvmField
    val activity: BaseBrowserActivity = mActivity

    val gson: Gson = GsonFactory.createGsonBuilder().create()

    fun callJs(method: String?, vararg args: Any) {
        // The safe cast means replies are dropped silently unless the activity is a
        // BrowserActivity, and they are also dropped for a null method.
        val client = (activity as? BrowserActivity)?.webViewClient
        if (client != null && method != null) {
            client.dispatchJsEvent(method, *args)
        }
    }

    //method native call.
    override fun nativeMethod(json: String) {
        // The TypeToken subclass keeps the map's generic type for Gson.
        val map: Map<String, *> = gson.fromJson(json, MapTypeToken().type)
        val actionInt = parseInt(map["action"])
        val callJsMethod = parseString(map["callback"])

        when (actionInt) {
            1 -> {
                val bridgeTaskOne = FinishRunnable(this)
                activity.runOnUiThread(bridgeTaskOne)

            }
            2 -> {
                val bridgeTaskTwo = FinishWithResultRunnable(this)
                activity.runOnUiThread(bridgeTaskTwo)
            }
            3 -> {
                parseString(map["params"]).hasText()
            }

            5 -> {//判断通知是否打开
                // With notifications off, a callback named cb receives javascript:cb(0).
                callJs(callJsMethod, if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) 1 else 0)
            }

            6 -> {
                val bridgeTaskSix = RefreshRunnable(this)
                activity.runOnUiThread(bridgeTaskSix)
            }

            7 -> {
                callJs(callJsMethod, 0)
            }
            else -> {
            }
        }

    }
}
