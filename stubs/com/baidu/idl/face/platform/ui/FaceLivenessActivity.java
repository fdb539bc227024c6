/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the liveness screen. Without a camera and the native detector it takes a plain frame as the best image once the screen is up and reports completion through a(status, message, images), as the SDK does when the actions were done. */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    /** true once the liveness actions are completed. */
    protected boolean s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText("请保持正脸，张张嘴、眨眨眼");
        setContentView(tip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (s) return;
        getWindow().getDecorView().post(() -> {
            Bitmap frame = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.LTGRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            s = true;
            a(FaceStatusEnum.OK, "活体检测完成", images);
        });
    }

    public void a(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
