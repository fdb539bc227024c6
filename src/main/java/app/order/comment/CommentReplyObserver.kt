/*
 * Handles the result of posting a comment reply. On success it reloads the dialog's comments from
 * page one, clears the input box and broadcasts a CommentPostedEvent over EventBus with the
 * position and the text. On failure it shows the server message.
 */
package app.order.comment

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.network.ApiSubscriber
import app.toast.AppToast
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.view.order.dialog.CommentReplyDialog
import app.event.CommentPostedEvent
import app.util.StringUtils
import org.greenrobot.eventbus.EventBus

/*
 * 回复评论
 */
class CommentReplyObserver(
    private val dialog: CommentReplyDialog,
    private val content: String?,
    activity: FragmentActivity
) : ApiSubscriber<HttpResponse<Any>>(activity) {
    override fun onData(t: HttpResponse<Any>?) {
        if (StringUtils.isSuccessful(t)) {
            // A null view skips only the list reload; the toast, the input clearing and the event
            // still run.
            if (dialog.view != null) {
                dialog.page = 1
                dialog.loadComments() // 刷新评论列表
            }
            AppToast.showMessage(dialog.mContext, "评论成功！")
            dialog.view?.findViewById<EditText>(R.id.et_comment)?.setText("")

            // 发布事件，传递 position 和 comment 内容
            EventBus.getDefault().post(CommentPostedEvent(dialog.position, content ?: ""))
        } else {
            // If the server sends no message, the failure passes silently.
            t?.message?.let { AppToast.showMessage(dialog.mContext, it) }
        }
    }

    override fun onComplete() {
        super.onComplete()
    }
}
