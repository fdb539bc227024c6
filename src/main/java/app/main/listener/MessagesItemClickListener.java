/*
 * Decides what tapping a message-list item does. It reads the stored privacy-agreement flag, which
 * defaults to false when absent and is set to true by PrivacyAgreeClickListener. When the flag is
 * set, the service message activity opens. Otherwise a PrivacyAgreementDialog is built on the host
 * activity's support fragment manager and shown instead.
 */
package app.main.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.main.MessagesFragment;
import com.sydenex.owner.view.main.PrivacyAgreementDialog;
import com.sydenex.owner.view.messages.activity.MessagesServiceActivity;

import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesItemClickListener implements OnItemClickListener {

    public final MessagesFragment fragment;

    public MessagesItemClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // These checks throw when either argument is null, and the arguments are not used after
        // them; the position is ignored, so every item leads to the same screen.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Object read = StringUtils.getBoolean("agree_PRIVACY_AGREEMENT", false);
        Intrinsics.checkNotNullExpressionValue(read, "readForever(Constants.KEY_AGREE_PRIVACY_AGREEMENT, false)");
        if (((Boolean) read).booleanValue()) {
            fragment.openActivity(MessagesServiceActivity.class);
            return;
        }
        // The privacy agreement has to be accepted before the service chat opens.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        // The dialog needs a FragmentActivity's fragment manager, so a fragment hosted anywhere
        // else makes the tap throw IllegalArgumentException.
        if (!(requireContext instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Context must be extends FragmentActivity");
        }
        FragmentManager fragmentManager = ((FragmentActivity) requireContext).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "context.supportFragmentManager");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        PrivacyAgreementDialog.Builder dialogBuilder = new PrivacyAgreementDialog.Builder(requireContext, fragmentManager, PrivacyAgreementDialog.class);
        dialogBuilder.show();
    }
}
