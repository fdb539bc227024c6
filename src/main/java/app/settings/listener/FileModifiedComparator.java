/*
 * Comparator over File objects that puts the most recently modified file first. It keeps no state,
 * so the single shared INSTANCE serves every caller.
 */
package app.settings.listener;

import com.sydenex.owner.view.settings.activity.LogCatActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files by last modified time, newest first; a null file counts as time 0.
 */
public final class FileModifiedComparator implements Comparator {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        int i = LogCatActivity.DEFAULT_FLAG;
        long secondModified = 0;
        long lastModified = first == null ? 0 : ((File) first).lastModified();
        if (second != null) {
            secondModified = ((File) second).lastModified();
        }
        // Example: first modified at 200 and second at 100 gives -1, so first sorts earlier; equal
        // times give 0.
        if (lastModified > secondModified) {
            return -1;
        }
        return lastModified < secondModified ? 1 : 0;
    }
}
