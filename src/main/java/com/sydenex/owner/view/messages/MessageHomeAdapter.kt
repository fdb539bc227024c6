/*
 * Fills each message-list row from an AdapterBean whose value is a MessageModel. The row shows a
 * fixed sender name, the latest message's text and time, and an unread badge. The time falls back
 * to the current moment when there is no message. The time row is hidden together with the text,
 * and the badge is hidden at zero.
 */
package com.sydenex.owner.view.messages

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.messages.model.MessageModel
import java.text.SimpleDateFormat
import java.util.Date

/*
 *@description: 消息
 */
class MessageHomeAdapter : BaseMultiItemQuickAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList()) {

    init {
        // Every row uses view type 0, so each AdapterBean's item type has to be 0 to get this
        // layout.
        addItemType(0, R.layout.item_list_message)
    }

    override fun convert(holder: BaseViewHolder, item: AdapterBean<*>) {
        // Throws ClassCastException if the bean's value is not a MessageModel.
        val messageViewModel = item.value as MessageModel
        val message = messageViewModel.message

        /*<!-- 消息时间 -->*/
        val timeInMillis = message?.time ?: System.currentTimeMillis()
        val content = message?.content

        holder.apply {
            setText(R.id.tvName, "示例客服")
            setGone(R.id.tvContent, content.isNullOrEmpty())
            setText(R.id.tvContent, content)
            // The time row is hidden whenever the content is empty, even when a message with a
            // valid time exists.
            setGone(R.id.tvMessageTime, content.isNullOrEmpty())

            // Uses the default locale and time zone, so 3 May 14:05:09 is shown as "05/03
            // 14:05:09".
            val format = SimpleDateFormat("MM/dd HH:mm:ss")
            val data1 = Date(timeInMillis)
            val format1 = format.format(data1)
            setText(R.id.tvMessageTime, format1)

            // 未读数，超过99显示99+
            setGone(R.id.tvMessageCount, messageViewModel.msgCount == 0)
            // For example, a count of 150 shows "99+" and a count of 7 shows "7".
            setText(R.id.tvMessageCount, if (messageViewModel.msgCount > 99) "99+" else "${messageViewModel.msgCount}")
        }
    }
}
