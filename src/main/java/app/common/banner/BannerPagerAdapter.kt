/*
 * Builds one RoundImageView per BannerBean for a ViewPager, using the corner radius and image size
 * set on the adapter. Each page carries its own click lambda, and the view serves as its own page
 * key.
 */
package app.common.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.listener.OnItemClickListener2
import com.sydenex.owner.R
import com.sydenex.owner.view.home.model.BannerBean
import com.sydenex.view.widget.circleview.RoundImageView

/** The pages of a banner carousel: one rounded picture per banner; a tap hands the banner to [onItemClickListener]. */
class BannerPagerAdapter(private val context: Context, private val banners: List<BannerBean>) : PagerAdapter() {
    /**
     * Set these before the pager builds its pages. instantiateItem reads them for each page, so
     * later changes only reach pages created afterwards.
     */
    var onItemClickListener: OnItemClickListener2<BannerBean>? = null
    var cornerRadius: Int = 0
    var imageWidth: Int = 0
    var imageHeight: Int = 0

    override fun getCount(): Int = banners.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val image = RoundImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // The placeholder shows until loadImage delivers the banner picture. The requested width
        // and height go to loadImage as they stand, which is 0 when they were never set.
        image.setImageResource(R.drawable.home_placeholder)
        image.setRadius(cornerRadius.toFloat())
        image.contentDescription = banner.title
        image.loadImage(banner.image as String?, imageWidth, imageHeight)
        // The lambda captures this page's banner and position and reads the listener at tap time.
        // While the listener is null, taps do nothing.
        image.setOnClickListener { onItemClickListener?.onItemClick(it, banner, position) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
