/*
 * Handles clicks in the comment reply dialog: iv_close dismisses it, tv_reply posts the text of
 * et_comment with the dialog's recordId, and any other view id is ignored. The post is subscribed
 * on the IO scheduler and observed on the main thread. It is disposed with the hosting activity's
 * lifecycle, and its result goes to CommentReplyObserver together with the sent text and the
 * activity.
 */
package app.order.comment;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.order.dialog.CommentReplyDialog;

import app.network.LifecycleScopes;
import app.net.client.ApiClient;
import app.net.client.service.OrderApi;

import autodispose2.FlowableSubscribeProxy;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CommentSubmitListener implements View.OnClickListener {
    public final CommentReplyDialog commentDialog;

    public CommentSubmitListener(CommentReplyDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    @Override
    public final void onClick(View v) {
        View noView = null;
        Integer id;
        // A null view gives a null id, which fails both checks, so nothing happens.
        if (v == null) {
            id = null;
        } else {
            id = v.getId();
        }
        // iv_close closes the dialog, tv_reply sends the reply
        if (id == null || id.intValue() != R.id.iv_close) {
            if (id != null && id.intValue() == R.id.tv_reply) {
                View root = commentDialog.getView();
                String content = ((EditText) (root != null ? root.findViewById(R.id.et_comment) : noView)).getText()
                        .toString();
                // Empty text sends nothing; text of only spaces is still sent, because the length
                // is taken untrimmed.
                if (content.length() > 0) {
                    String recordId = commentDialog.recordId;
                    RequestParam params = new RequestParam();
                    params.put("record_id", recordId);
                    params.put("content", content);
                    OrderApi api = ApiClient.orderApi();
                    RequestBody body = params.createRequestBody();
                    FlowableSubscribeProxy<HttpResponse<Object>> proxy = api.replyComment(body).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(LifecycleScopes.autoDispose(commentDialog.getActivity()));
                    FragmentActivity activity = commentDialog.getActivity();
                    proxy.subscribe(new CommentReplyObserver(commentDialog, content, activity));
                }
            }
        } else {
            // dismissAllowingStateLoss lets the close go through even after the host has saved its
            // instance state.
            commentDialog.dismissAllowingStateLoss();
        }
    }
}
