/*
 * Shows the real-name certification outcome from the boolean "RESULT" in the intent bundle.
 * Success hides the contact view and shows the success image and text, while failure shows the
 * failure image, text and contact view.
 */
package com.sydenex.owner.view.identityauth.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

class RealNameCertificationResultActivity: ToolbarActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title is set.
        updateTitle("")

        // A missing key reads as false, which leads to the failure branch.
        val isSuccess = intentBundle.getBoolean("RESULT")

        if(isSuccess){
            findViewById<TextView>(R.id.tvContact).visibility = View.GONE
            findViewById<ImageView>(R.id.ivImage)?.setImageResource(R.mipmap.account_auth_success)
            findViewById<TextView>(R.id.tvSuccessTip).text = "恭喜你，已经通过实名认证！"
        }else{
            findViewById<ImageView>(R.id.ivImage)?.setImageResource(R.mipmap.account_auth_failed)
            findViewById<TextView>(R.id.tvSuccessTip).text = "不好意思，实名认证失败!"
            findViewById<TextView>(R.id.tvContact).visibility = View.VISIBLE
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_real_name_certification_result
}
