/*
 * Shows a full-screen, swipeable preview of image URLs passed in the launch bundle, starting at a
 * given index and showing a "current/total" counter. onCreate reads the list and the start
 * position from the bundle. It builds a PhotoPagerAdapter, which turns each URL into a zoomable
 * image page, and hands that adapter to the pager. The counter is drawn once at start and again
 * from onPageSelected, both times using the count taken from the bundle list. Tapping any image or
 * the close icon ends the activity.
 */
package com.sydenex.owner.view.product.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sydenex.owner.R
import com.sydenex.view.base.activity.BaseActivity
import com.sydenex.view.widget.AutoScrollLoopViewPager
import com.sydenex.view.widget.image.TouchImageView
import app.log.Logger
import app.util.StringUtils

class PhotosPreviewActivity : BaseActivity() {
    override fun getLayoutResId() =
        R.layout.activity_photos_preview

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Turns the zero-based page position into a one-based label, e.g. position 2 with count 5
     * shows "3/5"; nothing happens if the layout has no tvPageIndicator.
     */
    fun updatePageIndicator(position: Int, count: Int) {
        findViewById<TextView>(R.id.tvPageIndicator)?.text =
            buildString {
                append(position + 1)
                append("/")
                append(count)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intentBundle
        val imageList = bundle.getStringArrayList("PREVIEW_IMAGES")
        // A missing PREVIEW_POSITION falls back to DEFAULT_INDEX, so the preview then opens on the
        // first image.
        val currentIndex = bundle.getInt("PREVIEW_POSITION", DEFAULT_INDEX)
        val adapter = PhotoPagerAdapter(this).apply {
            setImages(imageList)
            // Every page gets this same listener, so tapping any image closes the preview.
            setOnclickListener(View.OnClickListener { finish() })
        }

        // Captured once here and reused by the page listener below; a missing PREVIEW_IMAGES list
        // counts as 0 pages.
        val pageCount = imageList?.size ?: 0
        updatePageIndicator(currentIndex, pageCount)

        findViewById<AutoScrollLoopViewPager>(R.id.asvPhotos)?.let {
            it.adapter = adapter
            it.setCycle(false)
            it.setCurrentItem(currentIndex)
        }

        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            finish()
        }

        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content lay out under the status
        // bar, and the transparent color set next makes the bar see-through over the image.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT

        findViewById<AutoScrollLoopViewPager>(R.id.asvPhotos)?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                // Only page selection matters here; the two scroll callbacks stay empty because
                // the interface requires them.
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Keeps the counter in step with swipes, using the page count fixed at creation
                // rather than asking the adapter.
                override fun onPageSelected(position: Int) {
                    updatePageIndicator(position, pageCount)
                }
            },
        )
    }

    /**
     * Builds one page per URL on demand; instantiateItem returns the page view itself as the key
     * object, which is why isViewFromObject compares by identity and destroyItem removes that
     * object directly.
     */
    class PhotoPagerAdapter(context: Context) : PagerAdapter() {
        private val context: Context = context
        private var images: List<String>? = null
        private val inflater = LayoutInflater.from(context)
        private var clickListener: View.OnClickListener? = null
        fun setOnclickListener(onclickListener: View.OnClickListener) {
            this.clickListener = onclickListener
        }

        /**
         * A null list is ignored and the list set before is kept; if no list was ever set,
         * getCount reports 0.
         */
        fun setImages(images: List<String>?) {
            if (images != null) {
                this.images = images
            }
        }

        override fun getCount(): Int {
            return images?.size ?: 0
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without attaching, so the container supplies the layout params, then added
            // by hand below, because PagerAdapter expects instantiateItem to add its own view.
            val view = inflater.inflate(R.layout.item_photo_preview_image, container, false)
            val touchImageView = view.findViewById<TouchImageView>(R.id.touch_iv)
            // An empty list gives null instead of indexing into it; the page then only logs and
            // its image stays unset.
            val imgUrl = images?.takeIf { it.isNotEmpty() }?.get(position)
            touchImageView.setOnClickListener(clickListener)
            if (StringUtils.isNotEmpty(imgUrl)) {
                touchImageView.setImageUrl(imgUrl)
            } else {
                Logger.log("图片预览地址>>>PhotosPreviewActivity>>>imgUrl：$imgUrl")
            }
            container.addView(view)
            return view
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            super.setPrimaryItem(container, position, any)
        }
    }

}
