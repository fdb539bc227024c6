/* STAND-IN for the Baidu OCR SDK (not served by a registry; its recognition is a cloud service): the ID-card camera screen: it takes a plain grey frame as the photo, writes it to outputFilePath and returns contentType. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        Bitmap frame = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
