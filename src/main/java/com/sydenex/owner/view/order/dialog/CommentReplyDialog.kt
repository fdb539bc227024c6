/*
 * Shows a bottom sheet listing the comments of one record, fetched page by page from the
 * order-comment service and appended to a list that the adapter renders. onCreate reads the record
 * id and position from the dialog's arguments, and onViewCreated sets up the list and starts the
 * first fetch. After that, the adapter's load-more callback advances page and calls loadComments
 * again. loadComments and the adapter share the comments list and the page counter: each response
 * clears or extends the list and tells the load-more module whether more pages remain. The nested
 * builder packs the arguments and shows the dialog.
 */
package com.sydenex.owner.view.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.order.adapter.CommentListAdapter
import com.sydenex.owner.view.order.model.SignInListModel
import com.sydenex.view.dialog.BottomDialogFragment
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager
import app.decoration.SpacingItemDecoration
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.order.comment.CommentReplyLayoutListener
import app.order.comment.CommentSubmitListener
import app.log.Logger
import com.sydenex.extensions.bindClick
import app.core.util.getScreenHeight
import app.core.ext.isSuccess
import app.toast.AppToast
import app.core.util.dpToPxFromSource
import app.ui.dialog.DialogBuilder
import app.quantity.select.LoadMoreView as CommonLoadMoreView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentReplyDialog : BottomDialogFragment() {

    /**
     * Sent as record_id with every page request; read from the arguments in onCreate.
     */
    @JvmField var recordId: String? = null
    var position: Int = 0
    /**
     * Set to true when a request starts and back to false in onComplete.
     */
    var loading = false
    /**
     * The adapter holds this list by reference, so loadComments edits it in place and then calls
     * notifyDataSetChanged.
     */
    var comments = mutableListOf<SignInListModel.Comments>()
    lateinit var adapter: CommentListAdapter
    /**
     * One-based page number sent with each request; 1 means the list is rebuilt from scratch.
     */
    var page = 1

    var noOpClickListener: View.OnClickListener = View.OnClickListener { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = bundle.getString("record_id")
        position = bundle.getInt("position")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_comment_reply, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenHeight = getScreenHeight()
        // Fixes the list height to 65% of the screen; for example, a 2000 px screen gives (2000 *
        // 0.65).toInt() = 1300 px.
        requireView().findViewById<RecyclerView>(R.id.rv_comment).layoutParams.height = (screenHeight * 0.65).toInt()
        requireView().findViewById<RecyclerView>(R.id.rv_comment).layoutManager = CustomLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_comment).addItemDecoration(SpacingItemDecoration(dpToPxFromSource(1f)))
        // This is a global default for the load-more footer. It is assigned before the adapter is
        // built so that adapter's load-more module picks it up, and it also applies to any adapter
        // created later.
        LoadMoreModuleConfig.defLoadMoreView = CommonLoadMoreView()
        adapter = CommentListAdapter(comments)
        requireView().findViewById<RecyclerView>(R.id.rv_comment).adapter = adapter
        // The page is advanced before the request is made; onError steps it back if that page
        // fails.
        adapter.loadMoreModule.setOnLoadMoreListener { page++; loadComments() }
        loadComments()
        // The close and reply views each get their own CommentSubmitListener, both bound to this
        // dialog.
        requireView().findViewById<View>(R.id.iv_close).bindClick(CommentSubmitListener(this))
        requireView().findViewById<View>(R.id.tv_reply).bindClick(CommentSubmitListener(this))
        // Reacts to every layout pass of the content container through a listener holding this
        // dialog.
        requireView().findViewById<RelativeLayout>(R.id.rl_content).viewTreeObserver.addOnGlobalLayoutListener(CommentReplyLayoutListener(this))
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    class CommentReplyBuilder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>) : DialogBuilder(context, fragmentManager, clazz) {

        @JvmField var recordId: String? = null
        @JvmField var position: Int = DEFAULT_ZERO
        @JvmField var comments: ArrayList<SignInListModel.Comments>? = null

        /**
         * onCreate reads the record id and position back under these same keys.
         */
        override fun createArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("record_id", recordId)
            bundle.putInt("position", position)
            bundle.putParcelableArrayList("comments", comments)
            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            (fragment as CommentReplyDialog).show(fragmentManager, "simple_dialog")
            return fragment
        }
    }

    /**
     * 加载评论
     */
    fun loadComments() {
        // Posts record_id and page to the comment service on an IO thread and handles the result
        // on the main thread, with the subscription scoped to the activity through
        // LifecycleScopes.autoDispose.
        loading = true
        val map = RequestParam()
        map.put("record_id", recordId)
        map.put("page", page)
        ApiClient.feedbackService.getOrderComment(map.createRequestBody())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(activity)).subscribe(object : ApiSubscriber<HttpResponse<CommonResult<SignInListModel.Comments>>>(activity) {

            override fun onData(response: HttpResponse<CommonResult<SignInListModel.Comments>>) {
                Logger.log("selectCity>>>$response")
                // A first page replaces the list. This runs before the success check, so a failed
                // first page leaves the list empty.
                if (page == 1) {
                    comments.clear()
                }
                if (response.isSuccess()) {
                    if (response.data != null && response.data!!.list != null) {
                        comments.addAll(response.data!!.list!!)
                        adapter.notifyDataSetChanged()
                    }

                    response.data?.run {
                        // current and total come from the response. For example, current 2 with
                        // total 3 keeps load-more enabled, while current 3 with total 3 ends it
                        // and shows the end footer, since false keeps that footer visible.
                        if (current < total) {
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else {
                    // A non-success response only shows the server message, if there is one; page
                    // is not stepped back here.
                    if (response.message != null) {
                        AppToast.show(this@CommentReplyDialog.mContext, response.message!!)
                    }
                }
            }

            override fun onComplete() {
                super.onComplete()
                loading = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Logger.log("selectCity>>>${e.message}")
                // Rolls back a failed later page so the next load-more retries the same number.
                // For example, if page 3 fails, page returns to 2 and the next scroll asks for 3
                // again. A failed first page only shows the toast.
                if (page > 1) {
                    page--
                    adapter.loadMoreModule.loadMoreFail()
                }
                AppToast.show(this@CommentReplyDialog.mContext, "请求失败，请稍后重试")
            }
        })
    }

}
