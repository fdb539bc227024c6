/*
 * Binds search autocomplete suggestions. In each suggestion it bolds every space-separated word of
 * the typed keyword where that word first appears, ignoring case. The caller sets keyword before
 * binding. The end icon is visible only when isShowHistory is true.
 */
package com.sydenex.owner.view.product.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.owner.R
import com.sydenex.owner.view.product.model.SearchAutocomplete
import java.util.ArrayList
import java.util.Locale

/**
 * @property：搜索界面自动补齐界面适配器
 */
class SearchAutoCompleteAdapter : BaseMultiItemQuickAdapter<SearchAutocomplete, BaseViewHolder>(ArrayList()) {

    //搜索的关键字
    var keyword: String = ""

    init {
        addItemType(0, R.layout.item_search_autocomplete)
    }

    override fun convert(holder: BaseViewHolder, item: SearchAutocomplete) {
        val data = item.keyword
        holder.setVisible(R.id.ivEnd, item.isShowHistory)
        if (!TextUtils.isEmpty(data)) {
            var str = keyword
            var len2 = str.length
            val valArray = CharArray(len2)
            str.toCharArray(valArray, 0)
            //去除前面和后面的空格
            var i = 0
            var len = valArray.size - 1
            var st = 0
            while (i <= len) {
                val v = valArray[if (st == 0) i else len] <= ' '
                if (st == 0) {
                    if (!v) {
                        st = 1
                    } else {
                        i++
                    }
                } else {
                    if (!v) break
                    --len
                }
            }
            // Runs of spaces collapse to one so that split gives no empty words between them; "ab
            // c" becomes ["ab", "c"]. An empty keyword still splits into one empty word, which
            // matches at index 0 with zero length.
            val keyword = str.substring(i, len + 1).replace(" +".toRegex(), " ")
            val keywordSplit = keyword.split(" ".toRegex()).toTypedArray()
            val spannableString = SpannableStringBuilder(data)
            for (index in 0..(keywordSplit.size - 1)) {
                // Both sides are lowercased, so "Tea" matches inside "green tea" at index 6 and
                // bolds 6 to 9. Only the first occurrence of each word is bolded.
                val start = data?.lowercase(Locale.US)?.indexOf(keywordSplit[index].lowercase(Locale.US)) ?: -1
                val colorSpan = StyleSpan(Typeface.BOLD)
                if (start != -1) {
                    spannableString.setSpan(
                        colorSpan,
                        start,
                        start + keywordSplit[index].length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )

                }
            }
            holder.setText(R.id.tvTitle, spannableString)
        }
    }

}
