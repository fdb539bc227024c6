/*
 * The body of a verification request (its fields as JSON, files Base64-encoded under their keys),
 * and readFile, which reads a whole file.
 */
package shared.app.main.face;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class FileUtils extends RequestBody {
    public String fileKey;
    public Map<String, File> fileParams;
    public Map<String, String> params;
    public String payload;

    public static byte[] readFile(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    @Override
    public MediaType contentType() {
        // Declares a JSON body, matching what writeTo writes.
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A preset payload is sent verbatim, and the field maps are ignored.
        if (payload != null) {
            sink.writeUtf8(payload);
            return;
        }
        JsonObject o = new JsonObject();
        // Text fields go in first; a file field with the same key then replaces that field, since
        // addProperty overwrites.
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        if (fileParams != null) for (Map.Entry<String, File> e : fileParams.entrySet()) {
            // Each file is read whole into memory and encoded without line breaks, and this runs
            // on every call to writeTo.
            o.addProperty(e.getKey(), Base64.encodeToString(readFile(e.getValue()), Base64.NO_WRAP));
        }
        sink.writeUtf8(o.toString());
    }
}
