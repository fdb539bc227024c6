/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the native detector settings. */
package com.baidu.idl.facesdk;

public class FaceSDK {
    private static int threads = 1;

    public static void setNumberOfThreads(int n) {
        threads = n;
    }
}
