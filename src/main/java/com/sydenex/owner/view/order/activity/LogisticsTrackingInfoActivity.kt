/*
 * Shows shipping details for one order item, filled once in onCreate from a ShopInfo passed in
 * through the start helper's intent. start packs the tracking number and the ShopInfo as extras.
 * onCreate reads the ShopInfo back and writes its image, carrier name, tracking number and ship
 * time into the layout's views.
 */
package com.sydenex.owner.view.order.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.sydenex.owner.R
import com.sydenex.owner.view.order.model.ShopInfo
import com.sydenex.view.base.activity.BaseActivity
import com.sydenex.view.widget.image.RatioImageView

class LogisticsTrackingInfoActivity : BaseActivity() {
    private var shopInfo: ShopInfo? = null

    companion object {
        /**
         * info travels as a parcelable extra, so ShopInfo must be Parcelable; both arguments may
         * be null.
         */
        fun start(context: Context, trackingNo: String? = null, info: ShopInfo? = null) {
            context.startActivity(Intent(context, LogisticsTrackingInfoActivity::class.java).apply {
                putExtra("TRACKING_NO", trackingNo)
                putExtra("TRACKING_INFO", info)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("物流信息")
        intentBundle.getString("TRACKING_NO", "")
        shopInfo = intentBundle.getParcelable("TRACKING_INFO")
        // With no ShopInfo every view keeps its layout default, and the ?. on findViewById
        // tolerates ids missing from the layout.
        shopInfo?.run {
            findViewById<RatioImageView>(R.id.iv_image)?.setImageUrl(goods_img)

            // The status text is fixed here rather than taken from ShopInfo.
            findViewById<TextView>(R.id.tvShippingStatus)?.setText("已发货")
            findViewById<TextView>(R.id.tvShippingName)?.setText("${ship_name}:")
            findViewById<TextView>(R.id.tvShippingNo)?.setText(ship_no)
            findViewById<TextView>(R.id.tvDeliveryTime)?.setText(ship_time)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_logistics_tracking_info
}
