/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): detection states. */
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
