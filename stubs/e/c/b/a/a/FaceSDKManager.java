/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): FaceSDKManager (a context, b tracker, c config). */
package e.c.b.a.a;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    public Context a;
    public FaceTracker b;
    public FaceConfig c = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }
}
