/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): liveness actions. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Mouth, Eye
}
