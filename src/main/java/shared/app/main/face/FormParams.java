/*
 * The form fields of a verification request; File values are kept apart as file fields.
 */
package shared.app.main.face;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormParams {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (value instanceof File) fileParams.put(key, (File) value);
        else if (value != null) params.put(key, value.toString());
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
