/*
 * Builds a list of AdapterBean items from the files in the logCat subdirectory under the app's
 * diskCache directory. The files are sorted newest first by FileModifiedComparator before each one
 * is wrapped.
 */
package app.settings.listener;

import com.sydenex.BaseApplication;
import com.sydenex.model.AdapterBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the log files in the log cache directory, newest first.
 */
public final class LogFileListCallable implements Callable {
    public static final LogFileListCallable INSTANCE = new LogFileListCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList = new ArrayList();
        BaseApplication instance = BaseApplication.instance;
        String cachePath = instance == null ? null : instance.getDiskCacheDirPath("diskCache", "logCat");
        boolean isEmpty = false;
        // A missing application instance or an empty path gives an empty list rather than null.
        if (cachePath == null || cachePath.length() == 0) {
            return arrayList;
        }
        File[] listFiles = new File(cachePath).listFiles();
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // directory both give an empty list.
        if (listFiles == null || listFiles.length == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            return arrayList;
        }

        Arrays.sort(listFiles, FileModifiedComparator.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(listFiles, "childFiles");
        for (File file : listFiles) {
            arrayList.add(new AdapterBean(file));
        }
        return arrayList;
    }
}
