/*
 * Runs a face liveness check and reports its outcome. onCreate loads the face SDK's native
 * libraries, either from the app's private "FaceSDKLibs" directory or from the bundled libraries.
 * It starts the license runnable on its own thread and builds a FaceTracker with quality
 * thresholds. It also fills a device and statistics record, creating and persisting an
 * installation id when none exists, and then copies a FaceConfig with randomized Mouth and Eye
 * actions into the tracker. The callback a later saves a successful best image as a JPEG temp file
 * and posts LivenessResultRunnable, which it also posts on timeouts.
 */
package com.sydenex.owner.view.identityauth.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.baidu.idl.face.platform.FaceStatusEnum
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.baidu.idl.facesdk.FaceSDK
import com.baidu.idl.facesdk.FaceTracker
import app.owner.ui.identity.liveness.result.LivenessResultRunnable
import e.c.a.a.a.c
import e.c.a.a.a.d
import e.c.b.a.a.FaceSDKManager
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Properties
import java.util.UUID

class OfflineFaceLivenessActivity: FaceLivenessActivity(){

    companion object

    /**
     * Set only when a successful result's best image is written to a temp file; it stays null when
     * no image arrives, and an IOException leaves its previous value.
     */
    var faceImagePath: String? = null
    /**
     * Created at the end of onCreate, bound to this activity.
     */
    var dialogBuilder: AlertDialog.Builder? = null

    // 活体检测结果回调
    override fun a(
        status: FaceStatusEnum, message: String, base64ImageMap: HashMap<String, String>?
    ) {
        // The superclass handles every status first; this override then acts only on OK together
        // with s, and on the three timeout statuses, and does nothing for any other status.
        super.a(status, message, base64ImageMap)
        if (status == FaceStatusEnum.OK && s) {
            // A null map or a missing "bestImage0" key skips the file write but still posts the
            // result.
            val image = base64ImageMap?.get("bestImage0")
            if (image != null) {
                // The helper is called with the NO_WRAP flag, and its bytes are decoded into a
                // Bitmap.
                val bytes: ByteArray = e.c.b.a.a.l.a.a(image, android.util.Base64.NO_WRAP)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                try {
                    // createTempFile gives a new uniquely named file in the default temp directory
                    // on each success, with the prefix face and the suffix .jpg.
                    val file = File.createTempFile("face", ".jpg")
                    val out = FileOutputStream(file)
                    // JPEG quality 80 on the 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.close()
                    // Recorded only after the stream has closed without an exception.
                    faceImagePath = file.absolutePath
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Receives this activity and two empty strings, exactly as the timeout branch does, so
            // both ends of the check go through the same runnable.
            runOnUiThread(LivenessResultRunnable(this, "", ""))
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            runOnUiThread(LivenessResultRunnable(this, "", ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ///////////////// 初始化人脸识别 ///////////////////
        // 初始化
        val faceSDKManager = FaceSDKManager.getInstance()
        // 保存上下文
        faceSDKManager.a = this
        // Native loading, the license start and the core-based thread count run while holding the
        // lock on the FaceSDK class.
        synchronized(FaceSDK::class.java) {
            val cacheDir = getDir("FaceSDKLibs", Context.MODE_PRIVATE)
            val libName = "libFaceSDK.so"
            val filePathName = cacheDir.absolutePath + File.separator + libName
            val file = File(filePathName)
            val licenseLibName = "libbaidu_license.so"
            val licenseFilePathName = cacheDir.absolutePath + File.separator + licenseLibName
            val licenseFile = File(licenseFilePathName)
            // The private-directory path is taken only when both files exist; with just one
            // present, both libraries come from loadLibrary. In both branches the license library
            // loads before FaceSDK.
            if (file.exists() && licenseFile.exists()) {
                Log.e("FaceSDK", "Load library from private space")
                System.load(licenseFile.absolutePath)
                System.load(file.absolutePath)
                Log.e("FaceSDK", "Load facesdk library from private space succeed")
            } else {
                Log.e("FaceSDK", "Load library from assets space")
                // An UnsatisfiedLinkError from either library is caught and logged, so onCreate
                // goes on.
                try {
                    System.loadLibrary("baidu_license")
                    System.loadLibrary("FaceSDK")
                } catch (e: UnsatisfiedLinkError) {
                    // the SDK stand-in ships no native libraries
                    Log.e("FaceSDK", "native libraries not found: " + e.message)
                }
                Log.e("FaceSDK", "Load facesdk library from assets space succeed")
            }
            // Built with the license id, a license file name, this activity and true.
            val licenseListener = e.c.b.b.a(
                "YOUR_LICENSE_ID",
                "idl-license.face-android",
                this,
                true
            )
            // Run on a new thread, so onCreate does not wait for it.
            Thread(licenseListener).start()
            var numberOfCores: Int
            try {
                val dir = File("/sys/devices/system/cpu/")
                // Counts the entries under /sys/devices/system/cpu that pass the e.c.b.b.b()
                // filter; a null listing or any exception gives 1.
                val files: Array<File>? = dir.listFiles(e.c.b.b.b())
                numberOfCores = files?.size ?: 1
            } catch (e: Exception) {
                numberOfCores = 1
            }
            // Half the count, using integer division: 8 entries give 4 threads, 3 give 1, and 1
            // gives 1.
            FaceSDK.setNumberOfThreads(if (numberOfCores > 1) numberOfCores / 2 else 1)
        }
        // The tracker is stored in the manager's b field, and the calls below configure that same
        // instance.
        faceSDKManager.b = FaceTracker(this)
        faceSDKManager.b.set_isFineAlign(false)
        faceSDKManager.b.set_isVerifyLive(true)
        faceSDKManager.b.set_DetectMethodType(1)

        faceSDKManager.b.set_isCheckQuality(true)
        // 人脸检测阈值
        faceSDKManager.b.set_notFace_thr(0.6f)
        // 亮度阈值
        faceSDKManager.b.set_illum_thr(40f)
        // 模糊度阈值
        faceSDKManager.b.set_blur_thr(0.5f)
        // 遮挡阈值
        faceSDKManager.b.set_occlu_thr(0.5f)
        // 截取人脸大小
        faceSDKManager.b.set_cropFaceSize(400)
        // 最小人脸检测
        faceSDKManager.b.set_min_face_size(200)
        // 图片缓存数量
        faceSDKManager.b.set_max_reg_img_num(1)
        // 人脸姿态角度阈值
        faceSDKManager.b.set_eulur_angle_thr(10, 10, 10)
        // 检测帧间隔
        faceSDKManager.b.set_track_by_detection_interval(800)

        // Replaces the count set inside the lock; if a tracker exists at the end of onCreate, the
        // count from FaceConfig is set again.
        FaceSDK.setNumberOfThreads(2)

        /////////////////    初始化设备与统计配置    ///////////////////
        val stat = c.b()
        // The record from c.b() receives the application context and a new device record.
        val context: Context? = applicationContext
        if (context != null) {
            stat.a = context.applicationContext
            val device = d()
            stat.d = device
            // Spaces are removed from the model, so "Pixel 7" becomes "Pixel7".
            device.b = Build.MODEL.replace(" ", "")
            device.c = Build.VERSION.RELEASE
            device.d = context.packageName
            // While locked on device, an empty id is read or created through device.a with the
            // INSTALLATION file. An IOException sets "uncreate", which is not empty, so the
            // generation below is skipped.
            val installationId = synchronized(device) {
                if (TextUtils.isEmpty(device.a)) {
                    val file = File(context.filesDir, "INSTALLATION")
                    try {
                        device.a = device.a(file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        device.a = "uncreate"
                    }
                }
                device.a
            }
            device.a = installationId
            if (TextUtils.isEmpty(installationId)) {
                // 没有安装标识时根据设备信息生成一个
                device.f = true
                // "35" followed by seven digits, each one a Build string's length mod 10; a BOARD
                // of length 8 adds the digit 8, giving nine characters in total.
                val builder = StringBuilder("35")
                builder.append(Build.BOARD.length % 10)
                builder.append(Build.BRAND.length % 10)
                builder.append(Build.CPU_ABI.length % 10)
                builder.append(Build.DEVICE.length % 10)
                builder.append(Build.MANUFACTURER.length % 10)
                builder.append(Build.MODEL.length % 10)
                val devIdShort = builder.append(Build.PRODUCT.length % 10).toString()
                val serial = try {
                    // SERIAL is read by reflection, and any exception substitutes a random UUID.
                    Build::class.java.getField("SERIAL").get(null).toString()
                } catch (e: Exception) {
                    UUID.randomUUID().toString()
                }
                // An empty android_id is replaced by a random UUID, while a null one is
                // concatenated as the text "null".
                val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                val rawId = serial +
                        (if ("" == androidId) UUID.randomUUID().toString() else androidId) +
                        devIdShort
                val hash = try {
                    val digest = MessageDigest.getInstance("MD5").digest(rawId.toByteArray())
                    // BigInteger(1, digest) is non-negative, and toString(16) drops leading zeros,
                    // so a digest starting with byte 0x0a yields 31 hex characters and the loop
                    // prefixes one "0" to reach 32.
                    var hex = BigInteger(1, digest).toString(16)
                    // 补齐到 32 位
                    while (hex.length < 32) {
                        hex = "0$hex"
                    }
                    hex
                } catch (e: NoSuchAlgorithmException) {
                    // MD5 missing is rethrown unchecked, which ends onCreate.
                    throw RuntimeException(e)
                }
                // Set in memory before the write, so a failed write still leaves an id for this
                // run.
                device.a = hash
                var stream: FileOutputStream? = null
                try {
                    val file = File(context.filesDir, "INSTALLATION")
                    // FileOutputStream replaces any earlier contents of INSTALLATION.
                    stream = FileOutputStream(file)
                    stream.write(hash.toByteArray())
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            stat.d.e = "3.3.0.0"
            stat.e = "faceprint"
            stat.b = File(stat.a.filesDir, "")
            stat.c = Properties()
            val statFile = stat.b
            val fileReady = if (statFile != null) {
                // Missing parent directories are created first.
                if (statFile.parentFile != null && !statFile.parentFile.exists()) {
                    statFile.parentFile.mkdirs()
                }
                // 超过 3MB 时删除
                if (statFile.exists() && statFile.length() > 3145728L) {
                    statFile.delete()
                }
                // If createNewFile throws, fileReady is false and loading is skipped.
                if (!statFile.exists()) {
                    try {
                        statFile.createNewFile()
                        true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    true
                }
            } else {
                false
            }
            // A failed load is logged, and the Properties keep whatever was read before the
            // failure.
            if (fileReady) {
                val properties = stat.c
                var input: BufferedInputStream? = null
                try {
                    input = BufferedInputStream(FileInputStream(stat.b))
                    properties.load(input)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (input != null) {
                        try {
                            input.close()
                        } catch (e: IOException) {
                            // 关闭失败时忽略
                        }
                    }
                }
            }
        }

        /////////////////   重新设置 FaceConfig 的参数   ///////////////////
        val livenessTypeList: MutableList<LivenessTypeEnum> = ArrayList()
        // With setLivenessRandom(true) below, these two actions are requested in a random order.
        livenessTypeList.add(LivenessTypeEnum.Mouth)
        livenessTypeList.add(LivenessTypeEnum.Eye)
        // The config from the manager's c field is edited in place and then assigned back to c.
        val faceConfig = FaceSDKManager.getInstance().c
        // 设置活体动作
        faceConfig.setLivenessTypeList(livenessTypeList)
        // 设置活体动作是否随机
        faceConfig.setLivenessRandom(true)
        // 设置开启提示音
        faceConfig.setSound(true)
        // 模糊度阈值
        faceConfig.setBlurnessValue(0.5f)
        // 光照阈值
        faceConfig.setBrightnessValue(40f)
        // 裁剪人脸大小
        faceConfig.setCropFaceValue(400)
        // 人脸 pitch、roll、yaw 角度阈值
        faceConfig.setHeadPitchValue(10)
        faceConfig.setHeadRollValue(10)
        faceConfig.setHeadYawValue(10)
        // 人脸最小检测值
        faceConfig.setMinFaceSize(200)
        // 人脸检测阈值
        faceConfig.setNotFaceValue(0.6f)
        // 遮挡阈值
        faceConfig.setOcclusionValue(0.5f)
        // 设置是否开启质量检测功能
        faceConfig.setCheckFaceQuality(true)

        // 把FaceConfig中的配置更新到FaceSDKManager及FaceTracker中
        val instance = FaceSDKManager.getInstance()
        instance.c = faceConfig
        val tracker: FaceTracker? = instance.b
        // If b is null, none of the config values reach the tracker and the thread count is not
        // reset.
        if (tracker != null) {
            tracker.set_isCheckQuality(faceConfig.isCheckFaceQuality)
            tracker.set_notFace_thr(faceConfig.notFaceValue)
            // 最小检测人脸
            tracker.set_min_face_size(faceConfig.minFaceSize)
            // 截取人脸大小
            tracker.set_cropFaceSize(faceConfig.cropFaceValue)
            // 光照阈值
            tracker.set_illum_thr(faceConfig.brightnessValue)
            // 设置模糊检测阈值
            tracker.set_blur_thr(faceConfig.blurnessValue)
            // 人脸部分遮挡阈值
            tracker.set_occlu_thr(faceConfig.occlusionValue)
            // 设置是否进行人脸活体校验
            tracker.set_isVerifyLive(faceConfig.isVerifyLive)
            // 图片缓存数量
            tracker.set_max_reg_img_num(faceConfig.maxCropImageNum)
            // 人脸三个角度阈值
            tracker.set_eulur_angle_thr(
                faceConfig.headPitchValue,
                faceConfig.headYawValue,
                faceConfig.headRollValue
            )
            FaceSDK.setNumberOfThreads(faceConfig.faceDecodeNumberOfThreads)
        }

        dialogBuilder = AlertDialog.Builder(this)
    }
}
