package app.main.listener;

import android.view.View;

import com.sydenex.owner.view.main.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesUnreadClearListener implements View.OnClickListener {

    public final MessagesFragment fragment;

    public MessagesUnreadClearListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MessagesFragment this$0 = fragment;
        int i = MessagesFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.pageType = 0;
        this$0.requestData();
    }
}
