package app.ui.permission.view.share;

import android.view.View;

import com.sydenex.owner.view.share.AppShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享给微信好友
 */
public final class WechatFriendClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public WechatFriendClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareImageToWeixin(SendMessageToWX.Req.WXSceneSession);
    }
}
