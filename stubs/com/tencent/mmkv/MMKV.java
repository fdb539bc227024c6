package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Tencent MMKV (a native key-value store that cannot load on the JVM). Only the call
 * the app makes: initialize, which prepares the root folder. The app's preferences themselves are
 * SharedPreferences (app.util.StringUtils).
 */
public final class MMKV {
    private static String rootDir;

    private MMKV() {
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
