/*
 * A toolbar screen that hosts a MessagesFragment. The fragment is given an argument telling it not
 * to show its own toolbar. The filter menu action resets the current fragment's pageType to 0 and
 * reloads it.
 */
package com.sydenex.owner.view.messages.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.sydenex.owner.R
import com.sydenex.owner.view.main.MessagesFragment
import com.sydenex.view.base.activity.ToolbarActivity

/*
 *@description: 消息页面
 */
class MessageActivity : ToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("消息")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_message_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_clean -> {
                // Acts only when the fragment helper's current fragment is a MessagesFragment.
                // Otherwise the click does nothing.
                val fragment = fragmentHelper.currentFragment
                if (fragment is MessagesFragment) {
                    fragment.pageType = 0
                    fragment.reload()
                }
            }
        }
        // Returns true for every item, including unmatched ones, so super.onOptionsItemSelected is
        // never consulted.
        return true
    }

    override fun getInitialFragment(): Fragment {
        val fragment = MessagesFragment()
        val args = Bundle()
        // The argument is attached before the fragment is returned, so it is present when the
        // fragment is first created.
        args.putBoolean("SHOW_TOOLBAR", false)
        fragment.arguments = args
        return fragment
    }
}
