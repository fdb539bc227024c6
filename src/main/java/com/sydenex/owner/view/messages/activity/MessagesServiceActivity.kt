/*
 * Opens a customer-service chat built by the Unicorn SDK. onCreate builds a ConsultSource and asks
 * Unicorn for a service fragment, passing the right-menu container. It keeps the result in
 * serviceFragment, which getInitialFragment returns to the base class.
 */
package com.sydenex.owner.view.messages.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.sydenex.owner.R
import com.sydenex.view.base.activity.BaseActivity
import app.toast.AppToast

/*
 *@description: 客服
 */
class MessagesServiceActivity : BaseActivity() {

    /**
     * Null until onCreate assigns it, and still null if the SDK returns no fragment.
     */
    var serviceFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("示例客服")


        val source = ConsultSource("https://qiyukf.com", "示例客服", "custom information string")
        serviceFragment = Unicorn.newServiceFragment(
            "示例客服",
            source, findViewById<FrameLayout>(R.id.llRightMenu)
        )

        // With no fragment the screen has nothing to show, so it toasts and closes.
        if (serviceFragment == null) {
            AppToast.showMessage(this, "暂时无法联系客服")
            finish()
            return
        }
    }

    override fun getInitialFragment(): Fragment? {
        return serviceFragment
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_toolbar_only
    }
}
