/*
 * Predicate over zip FileHeader entries that accepts any entry whose file name starts with the
 * stored header's name, e.g. with "docs/" stored, both "docs/a.txt" and "docs/" itself pass.
 */
package app.zip.predicate;

import com.qiyukf.module.zip4j.model.FileHeader;

import java.util.function.Predicate;

public final class FileHeaderPredicate implements Predicate {
    public final FileHeader mainHeader;

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((FileHeader) obj).getFileName().startsWith(this.mainHeader.getFileName());
    }

    public FileHeaderPredicate(FileHeader fileHeader) {
        this.mainHeader = fileHeader;
    }
}
