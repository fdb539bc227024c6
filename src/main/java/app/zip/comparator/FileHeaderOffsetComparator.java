/*
 * Orders zip FileHeader entries by local header offset, returning 0 only for identical file names;
 * e.g. offsets 100 and 40 give 1, and two different names at equal offsets also give 1.
 */
package app.zip.comparator;

import com.qiyukf.module.zip4j.model.FileHeader;

import java.util.Comparator;

public final class FileHeaderOffsetComparator implements Comparator {
    public static final FileHeaderOffsetComparator INSTANCE = new FileHeaderOffsetComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        FileHeader fileHeader = (FileHeader) obj;
        FileHeader fileHeader2 = (FileHeader) obj2;
        return fileHeader.getFileName().equals(fileHeader2.getFileName()) ? 0 : fileHeader.getOffsetLocalHeader() < fileHeader2.getOffsetLocalHeader() ? -1 : 1;
    }
}
