package app.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.listener.OnItemClickListener2
import com.bumptech.glide.Glide
import com.sydenex.owner.view.product.model.Pictures

/** Pages of a picture banner: one image per picture, a tap reports the picture and its position. */
class SlopePagerAdapter(
    private val context: Context,
    private val viewPager: ViewPager,
    private val pictures: List<Pictures>
) : PagerAdapter() {
    var listener: OnItemClickListener2<Any>? = null
    var itemWidth = 0
    var itemHeight = 0

    override fun getCount() = pictures.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val picture = pictures[position]
        val request = Glide.with(context).load(picture.goodsImg)
        (if (itemWidth > 0 && itemHeight > 0) request.override(itemWidth, itemHeight) else request).into(imageView)
        imageView.setOnClickListener { listener?.onItemClick(it, picture, position) }
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
