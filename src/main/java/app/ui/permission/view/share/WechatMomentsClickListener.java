package app.ui.permission.view.share;

import android.view.View;

import com.sydenex.owner.view.share.AppShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享到微信朋友圈
 */
public final class WechatMomentsClickListener implements View.OnClickListener {
    public final AppShareDialog dialog;

    public WechatMomentsClickListener(AppShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shareImageToWeixin(SendMessageToWX.Req.WXSceneTimeline);
    }
}
