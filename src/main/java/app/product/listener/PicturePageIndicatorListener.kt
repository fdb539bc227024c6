/*
 * Keeps a page counter in the TextView in step with a ViewPager. It writes the one-based current
 * page over the picture count, and the scroll callbacks do nothing.
 */
package app.product.listener

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sydenex.owner.view.product.model.Pictures
import java.text.MessageFormat

class PicturePageIndicatorListener(
    private val pictures: List<Pictures>,
    private val indicatorView: TextView
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

    }

    override fun onPageScrollStateChanged(p0: Int) {

    }

    override fun onPageSelected(position: Int) {
        val total = pictures.size
        // Position 0 of five pictures shows 1/5.
        indicatorView.text = MessageFormat.format("{0}/{1}", position + 1, total)
    }
}
