/*
 * Reads result.score from the verification response; an error_code other than 0 is an error.
 */
package shared.app.main.face;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydenex.owner.baidu.FaceException;

public class FaceVerifyParser {
    public FaceVerifyResult parse(String json) throws FaceException {
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            // Only parsing of the root is guarded: malformed JSON or a non-object root becomes
            // code -2.
            throw new FaceException(-2, "verify json error");
        }
        // A missing error_code counts as 0, so success rests on the result object being present.
        int code = o.has("error_code") ? o.get("error_code").getAsInt() : 0;
        if (code != 0 || !o.has("result") || !o.get("result").isJsonObject()) {
            // Also reached with code 0 when result is absent or not an object; the message falls
            // back to the raw JSON.
            throw new FaceException(code, o.has("error_msg") ? o.get("error_msg").getAsString() : json);
        }
        FaceVerifyResult result = new FaceVerifyResult();
        result.score = o.getAsJsonObject("result").get("score").getAsDouble();
        return result;
    }
}
