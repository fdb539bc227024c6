/*
 * Receives a face verification's outcome: a result object or a FaceException.
 */
package shared.app.main.face;

import com.sydenex.owner.baidu.FaceException;

public interface FaceVerifyCallback {
    void onResult(Object result);

    void onError(FaceException error);
}
