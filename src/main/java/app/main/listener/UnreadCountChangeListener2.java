package app.main.listener;

import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sydenex.owner.view.main.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadCountChangeListener2 implements UnreadCountChangeListener {

    public final MessagesFragment fragment;

    public UnreadCountChangeListener2(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUnreadCountChange(int tpe) {
        MessagesFragment this$0 = fragment;
        int i = MessagesFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.pageType != tpe) {
            this$0.pageType = tpe;
            this$0.requestData();
        }
    }
}
