/*
 * Handles the like and comment buttons inside the sign-in rows of LiveOrderSignFragment. A tap on
 * tvPraise flips the row's like state and count locally and redraws the row. It then sends the new
 * state to likeClockIn, and LiveOrderSignObserver receives the result on the main thread. A tap on
 * tvComment opens a CommentReplyDialog filled with the record id, the row index and the existing
 * comments. Other views and null rows are ignored.
 */
package app.order.callback;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.order.activity.LiveOrderSignFragment;
import com.sydenex.owner.view.order.adapter.LiveOrderSignAdapter;
import com.sydenex.owner.view.order.dialog.CommentReplyDialog;
import com.sydenex.owner.view.order.model.SignInListModel;

import app.net.client.ApiClient;
import app.network.LifecycleScopes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LiveOrderSignChildClickListener implements OnItemChildClickListener {
    public LiveOrderSignChildClickListener(LiveOrderSignFragment fragment) {
        this.fragment = fragment;
    }

    public final LiveOrderSignFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveOrderSignFragment fragment = this.fragment;
        int defaultIndex = LiveOrderSignFragment.DEFAULT_VALUE;
        SignInListModel signInListModel =
            ((LiveOrderSignAdapter) fragment.adapter).getItem(i);
        // A null row, such as one from an index outside the data, makes the tap a no-op.
        if (signInListModel != null) {
            int viewId = view.getId();
            if (viewId != R.id.tvPraise) {
                if (viewId == R.id.tvComment) {

                    Context context = fragment.requireContext();
                    // The dialog needs the activity's support FragmentManager, so a context that
                    // is not a FragmentActivity is rejected with IllegalArgumentException.
                    if (!(context instanceof FragmentActivity)) {
                        throw new IllegalArgumentException("Context must be extends FragmentActivity".toString());
                    }

                    FragmentManager fragmentManager =
                        ((FragmentActivity) context).getSupportFragmentManager();
                    CommentReplyDialog.CommentReplyBuilder dialogBuilder =
                        new CommentReplyDialog.CommentReplyBuilder(context, fragmentManager, CommentReplyDialog.class);
                    dialogBuilder.recordId = signInListModel.getId();
                    // This is the data index i, without the header offset used for redraws below.
                    dialogBuilder.position = i;
                    dialogBuilder.comments = signInListModel.getComments();
                    dialogBuilder.show();
                }
            } else {
                // Any isLike other than 1 counts as not liked, so the XOR below always yields 0 or
                // 1.
                int isLike =
                    signInListModel.getIsLike() == 1 ? 1 : 0;
                signInListModel.setIsLike(isLike ^ 1);
                // The count moves opposite to the old state: isLike 1 with likeNum 5 becomes 0 and
                // 4, and isLike 0 with likeNum 5 becomes 1 and 6. The row is then redrawn at the
                // header count plus i, because notifyItemChanged takes the adapter position
                // including header views.
                signInListModel.setLikeNum(isLike != 0 ? signInListModel.getLikeNum() - 1 : signInListModel.getLikeNum() + 1);
                ((LiveOrderSignAdapter) fragment.adapter).notifyItemChanged(((LiveOrderSignAdapter) fragment.adapter).getHeaderLayoutCount() + i);
                String recordId = signInListModel.getId();
                // type carries the state after the flip, 1 or 0.
                int isLike1 = signInListModel.getIsLike();
                RequestParam params = new RequestParam();
                params.put("record_id", recordId);
                params.put("type", isLike1);
                // The subscription is disposed with the fragment's lifecycle.
                ApiClient.getFeedbackService().likeClockIn(params.createRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(LifecycleScopes.autoDispose(fragment))
                    .subscribe(new LiveOrderSignObserver(fragment, fragment.requireContext()));
            }
        }
    }
}
