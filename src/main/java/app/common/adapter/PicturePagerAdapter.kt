/*
 * Supplies a ViewPager with one full-size, centre-cropped ImageView per ImageItem, built in
 * instantiateItem and removed in destroyItem. The view itself serves as the page key, so
 * isViewFromObject compares by identity.
 */
package app.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.core.listener.ImageItem
import com.sydenex.view.widget.SlopeViewPager

/** The pages of a picture pager: one picture per item, from a url or a drawable resource. */
class PicturePagerAdapter(private val context: Context, private val pager: SlopeViewPager, private val pictures: List<ImageItem>) :
    PagerAdapter() {

    override fun getCount(): Int = pictures.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // An Int source is set directly as a drawable resource id, and a String is loaded through
        // Glide. Any other source type leaves the page blank.
        when (val source = pictures[position].image) {
            is Int -> image.setImageResource(source)
            is String -> com.bumptech.glide.Glide.with(context).load(source).into(image)
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
