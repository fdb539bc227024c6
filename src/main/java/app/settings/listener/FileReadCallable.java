/*
 * Callable that loads a file's full contents into memory and decodes them as UTF-8 text, mapping a
 * missing file or a read error to the empty string.
 */
package app.settings.listener;

import app.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the whole file as text; returns an empty string if it is missing or cannot be read.
 */
public final class FileReadCallable implements Callable {
    public final File file;

    public FileReadCallable(File file) {
        this.file = file;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Charset charset = StandardCharsets.UTF_8;
        // A null or non-existent file returns the empty string at once, without opening a stream.
        if (file == null || !file.exists()) {

            return "";
        }

        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String content;
            try {
                // Reads in 1024-byte chunks; a 2500-byte file takes reads of 1024, 1024 and 452
                // bytes before read returns -1.
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                int count;
                while ((count = fileInputStream.read(buffer, 0, 1024)) != -1) {
                    sb.write(buffer, 0, count);
                }
                // Decoding runs once on all collected bytes, so a multi-byte UTF-8 character split
                // across two chunks still decodes intact.
                content = new String(sb.toByteArray(), charset);
                Intrinsics.checkNotNullExpressionValue(content, "sb.toString()");
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } catch (Throwable rethrown) {
                    // On failure the stream is closed with the original throwable passed along,
                    // and the error then goes on to the outer catches.
                    StringUtils.closeQuietly(fileInputStream, throwable);
                    throw rethrown;
                }
            }
            StringUtils.closeQuietly(fileInputStream, null);
            return content;
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            return "";
        } catch (IOException e) {
            e.printStackTrace();

            return "";
        }
    }
}
