/*
 * Turns a link string into an activity launch from the given activity. navigate parses the link
 * once. http and https links go straight to the in-app BrowserActivity, and any other link is
 * dispatched on its type parameter. Each action opens a screen by class name through intentFor and
 * open, with at most one extra taken from the query. Unknown or missing types are only logged.
 */
package app.core.feature.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.log.Logger
import com.sydenex.owner.R
import com.sydenex.owner.deeplink.DeepLinkActionType

/**
 * Opens the screen that a link names. An app link reads `owner://app?type=N&id=…` (N a [DeepLinkActionType]
 * position, `url` for a web page, `keyword` for a search); a web address opens in the browser. Screens are
 * named by class, as the manifest declares them.
 */
class DeepLinkNavigator(private val activity: Activity, val url: String) {

    fun navigate(url: String) {
        val uri = Uri.parse(url)
        // The scheme comparison ignores case, so HTTPS links also go to the browser screen. A link
        // with no scheme falls through to the type dispatch.
        if ("http".equals(uri.scheme, true) || "https".equals(uri.scheme, true)) {
            browse(url)
            return
        }
        // The id is null when absent. open then adds no extra, because null matches neither the
        // Int nor the String branch.
        val id = uri.getQueryParameter("id")
        when (DeepLinkActionType.processActionType(uri.getQueryParameter("type"))) {
            // HOME passes the nav view id R.id.tvNavHome as an Int extra under CHECKED_MENU_ID.
            DeepLinkActionType.HOME -> open("view.main.MainActivity", "CHECKED_MENU_ID", R.id.tvNavHome)
            DeepLinkActionType.CATEGORY -> open("view.product.activity.CategoryActivity")
            DeepLinkActionType.PRODUCT_DETAIL -> open("view.product.activity.ProductDetailActivity", "PRODUCT_ID", id)
            DeepLinkActionType.HOUSE_CHECK_DETAIL -> open("view.inspection.activity.HouseInspectionServiceActivity")
            // A missing url parameter still launches BrowserActivity, with a null URL extra.
            DeepLinkActionType.HTML5 -> browse(uri.getQueryParameter("url"))
            DeepLinkActionType.SEARCH_RESULT ->
                open("view.product.activity.SearchResultActivity", "SEARCH_KEYWORD", uri.getQueryParameter("keyword"))
            DeepLinkActionType.CART -> open("view.cart.activity.CartActivity")
            DeepLinkActionType.FIND_DESIGNER -> open("view.designer.activity.FindDesignersActivity")
            DeepLinkActionType.EXAMPLE_OF_CASE -> open("view.cases.activity.CaseDetailActivity", "CASE_ID", id)
            DeepLinkActionType.EXPERIENCE -> open("view.experience.activity.ExperienceDetailActivity", "EXPERIENCE_ID", id)
            DeepLinkActionType.SMALL_ADV -> open("view.cases.activity.SmallAdvActivity", "ADV_ID", id)
            else -> Logger.log("deep link not handled: $url")
        }
    }

    private fun browse(pageUrl: String?) {
        val intent = intentFor("view.browser.BrowserActivity")
        intent.putExtra("URL", pageUrl)
        intent.putExtra("TITLE", "")
        intent.putExtra("CATCH_TITLE", true)
        activity.startActivity(intent)
    }

    /**
     * Class names are relative to com.sydenex.owner, so view.cart.activity.CartActivity becomes
     * com.sydenex.owner.view.cart.activity.CartActivity. A name that does not resolve makes
     * startActivity throw ActivityNotFoundException.
     */
    private fun intentFor(screen: String) = Intent().setClassName(activity, "com.sydenex.owner.$screen")

    private fun open(screen: String, key: String? = null, value: Any? = null) {
        val intent = intentFor(screen)
        when (value) {
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
        }
        // Only a MainActivity target gets FLAG_ACTIVITY_CLEAR_TOP, so the activities above an
        // existing MainActivity in the task are closed instead of a second one being stacked.
        if (screen.endsWith("MainActivity")) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }
}
