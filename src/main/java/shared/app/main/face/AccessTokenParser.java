/*
 * Reads access_token from the token response; a response without it is an error.
 */
package shared.app.main.face;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydenex.owner.baidu.FaceException;

public class AccessTokenParser {
    public String parse(String json) throws FaceException {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            if (o.has("access_token")) return o.get("access_token").getAsString();
            // Without access_token, the exception carries error_code (or -1) and error_description
            // (or the raw JSON).
            throw new FaceException(o.has("error_code") ? o.get("error_code").getAsInt() : -1,
                    o.has("error_description") ? o.get("error_description").getAsString() : json);
        } catch (RuntimeException e) {
            // Any RuntimeException raised while parsing or reading fields, such as malformed JSON
            // or a non-object root, ends here as code -2 without its own message.
            throw new FaceException(-2, "token json error");
        }
    }
}
