/*
 * Accepts directory entries whose name is the stored base name followed by a dot, so "log" matches
 * "log.1" and "log.txt" but not "log" or "logs".
 */
package app.zip.filter;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNamePrefixFilter implements FilenameFilter {
    public final String mainFile;

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return str.startsWith(this.mainFile + ".");
    }

    public FileNamePrefixFilter(String str) {
        this.mainFile = str;
    }
}
