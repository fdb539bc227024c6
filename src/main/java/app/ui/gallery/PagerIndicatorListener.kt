/*
 * Keeps a counter TextView in step with a ViewPager over the given pictures, updating it only when
 * a page is selected.
 */
package app.ui.gallery

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sydenex.owner.view.inspection.model.HouseInspectionPictures
import java.text.MessageFormat

class PagerIndicatorListener(val pictures: List<HouseInspectionPictures>, val indicator: TextView) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        val picSize = pictures.size
        // Position is zero-based, so page 0 of 5 shows "1/5"; MessageFormat applies locale number
        // grouping, so 1000 pictures would show a separator.
        indicator.text = MessageFormat.format("{0}/{1}", position + 1, picSize)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
