/* STAND-IN for the Baidu face-liveness SDK (not served by a registry; camera, native detector and licence): the liveness configuration. */
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList;
    private boolean livenessRandom, sound, checkFaceQuality, verifyLive = true;
    private float blurnessValue, brightnessValue, notFaceValue, occlusionValue;
    private int cropFaceValue, headPitchValue, headRollValue, headYawValue, minFaceSize, maxCropImageNum = 1;

    public void setLivenessTypeList(List<LivenessTypeEnum> l) { livenessTypeList = l; }
    public List<LivenessTypeEnum> getLivenessTypeList() { return livenessTypeList; }
    public void setLivenessRandom(boolean v) { livenessRandom = v; }
    public void setSound(boolean v) { sound = v; }
    public void setBlurnessValue(float v) { blurnessValue = v; }
    public void setBrightnessValue(float v) { brightnessValue = v; }
    public void setCropFaceValue(int v) { cropFaceValue = v; }
    public void setHeadPitchValue(int v) { headPitchValue = v; }
    public void setHeadRollValue(int v) { headRollValue = v; }
    public void setHeadYawValue(int v) { headYawValue = v; }
    public void setMinFaceSize(int v) { minFaceSize = v; }
    public void setNotFaceValue(float v) { notFaceValue = v; }
    public void setOcclusionValue(float v) { occlusionValue = v; }
    public void setCheckFaceQuality(boolean v) { checkFaceQuality = v; }
    public boolean isCheckFaceQuality() { return checkFaceQuality; }
    public float getNotFaceValue() { return notFaceValue; }
    public int getMinFaceSize() { return minFaceSize; }
    public int getCropFaceValue() { return cropFaceValue; }
    public float getBrightnessValue() { return brightnessValue; }
    public float getBlurnessValue() { return blurnessValue; }
    public float getOcclusionValue() { return occlusionValue; }
    public boolean isVerifyLive() { return verifyLive; }
    public int getMaxCropImageNum() { return maxCropImageNum; }
    public int getHeadPitchValue() { return headPitchValue; }
    public int getHeadYawValue() { return headYawValue; }
    public int getHeadRollValue() { return headRollValue; }
    public int getFaceDecodeNumberOfThreads() { return 1; }
}
