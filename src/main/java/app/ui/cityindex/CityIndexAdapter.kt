/*
 * Renders an indexed city list on BaseRecyclerAdapter, which decides which rows are section titles
 * and which are content and calls the matching create and bind hooks here. Each row kind inflates
 * its own layout into its own holder class, and the bind methods cast back to that class. So the
 * base adapter must hand each holder only to the bind method for the kind it was created as.
 * Content rows show a CityModel name, and title rows show a styled section header.
 */
package app.ui.cityindex

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.index.BaseRecyclerAdapter
import app.widget.recycler.index.IndexableItem
import com.sydenex.owner.R
import com.sydenex.owner.view.home.model.CityModel

class CityIndexAdapter(val context: Context) : BaseRecyclerAdapter() {

    /**
     * 显示条目
     *
     * @param holder
     * @param item
     */
    override fun bindContent(holder: RecyclerView.ViewHolder, item: IndexableItem?) {
        // Every content item is assumed to be a CityModel; another IndexableItem type would throw
        // ClassCastException here.
        val cityModel = item as CityModel?
        val contentHolder: ContentViewHolder = holder as ContentViewHolder
        contentHolder.content.text = cityModel?.cityName
        // The check icon shows only when the name is null, which includes a null item; any
        // non-null name, even an empty one, hides it.
        if (null == cityModel?.cityName) {
            contentHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            contentHolder.selectedIcon.visibility = View.GONE
        }
    }

    /**
     * 显示标题条目
     *
     * @param holder
     * @param title
     */
    override fun bindTitle(holder: RecyclerView.ViewHolder, title: String?) {
        val viewHolder: TitleViewHolder = holder as TitleViewHolder
        // Exact string match: only the header "当前定位" gets a white background and 12sp text, and
        // every other header gets #f7f7f7 and 14sp.
        if ("当前定位" == title) {
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
            viewHolder.title.textSize = 12f
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"))
            viewHolder.title.textSize = 14f
        }
        viewHolder.title.text = title
    }

    override fun onCreateContentHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_switch_city_index_content, parent, false)
        return ContentViewHolder(view)
    }

    override fun onCreateTitleHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_switch_city_index_title, parent, false)
        return TitleViewHolder(view)
    }

    internal class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so binding does no findViewById calls.
         */
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }

    internal class ContentViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val content: TextView = viewItem.findViewById(R.id.tv_content)
        val selectedIcon: ImageView = viewItem.findViewById(R.id.iv_selected)
        val lineView = viewItem.findViewById<View>(R.id.line)
    }
}
