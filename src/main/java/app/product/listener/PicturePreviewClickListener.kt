/*
 * Starts PhotosPreviewActivity when an item is tapped. It passes every picture's goodsImg string
 * and the tapped position as intent extras. The adapter only supplies the context that starts the
 * activity.
 */
package app.product.listener

import android.content.Intent
import android.view.View
import app.listener.OnItemClickListener2
import com.sydenex.owner.view.product.activity.PhotosPreviewActivity
import com.sydenex.owner.view.product.adapter.ProductDetailAdapter
import com.sydenex.owner.view.product.model.Pictures

class PicturePreviewClickListener(
    private val pictures: List<Pictures>,
    private val adapter: ProductDetailAdapter
) : OnItemClickListener2<Any> {

    override fun onItemClick(view: View?, item: Any, position: Int) {
        // The item argument is ignored and the list is rebuilt from pictures on each tap, so
        // position indexes straight into it. For example, tapping the third item sends 2.
        val images = arrayListOf<String>()
        pictures.forEach {
            images += it.goodsImg
        }
        val intent = Intent(adapter.context, PhotosPreviewActivity::class.java).apply {
            putStringArrayListExtra("PREVIEW_IMAGES", images)
            putExtra("PREVIEW_POSITION", position)
        }
        adapter.context.startActivity(intent)
    }
}
