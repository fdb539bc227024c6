/*
 * Runs the first step of identity verification: the user types or scans a name and ID-card number,
 * and both are passed on to step 2 once they are non-empty. Tapping the card image opens a camera
 * screen that writes pic.jpg under filesDir. onActivityResult then hands that file to
 * recognizeIdCard, which rescales it into the cache directory, submits it for recognition and
 * writes the recognized name and number back into the fields. The camera opens only when the
 * AccessToken from d.a() has a non-empty a(). onCreate makes the d.a().c call at startup, and the
 * click handler repeats it while that check fails.
 */
package com.sydenex.owner.view.identityauth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.exception.SDKError
import com.baidu.ocr.sdk.jni.JniInterface
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.sdk.model.WordSimple
import com.baidu.ocr.ui.camera.CameraActivity
import com.sydenex.owner.R
import com.sydenex.view.base.activity.ToolbarActivity

import app.toast.AppToast
import e.c.c.a.a
import e.c.c.a.b
import e.c.c.a.c
import e.c.c.a.d
import e.c.c.a.e_2
import e.c.c.a.f.j_2

import android.widget.Button
import android.widget.EditText
import com.sydenex.view.widget.image.RatioImageView

import app.util.getDeviceInfo
import app.util.isNotEmptyText
import app.common.util.onInputFinished
import app.common.util.onTextChange
import app.core.ext.setOnClick
import app.common.util.textOf

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

class RealNameCertificationStep1Activity: ToolbarActivity() {
    companion object{
        const val zeroValue = 0
    }

    /**
     * These hold the last recognized values. If only one side of the result is present, the other
     * field is rewritten with its previous value, which may be empty.
     */
    private var recognizedName = ""
    private var recognizedIdNumber = ""

    private val etUserName get() = findViewById<EditText>(R.id.etUserName)
    private val etIdNumber get() = findViewById<EditText>(R.id.etIdNumber)
    private val ivIdFace get() = findViewById<RatioImageView>(R.id.ivIdFace)
    private val btnNext get() = findViewById<Button>(R.id.btnNext)

    override fun getContentLayoutRes(): Int {
        return R.layout.par_identityauth_activity_realnamecertification1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("实名认证")

        // Both watchers re-evaluate the Next button, so it stays enabled only while both fields
        // hold text.
        etUserName.onTextChange {
            controlLoginBtnEnabled()
        }

        etIdNumber.onTextChange {
            controlLoginBtnEnabled()
        }

        // Each field is checked on its own when input finishes, and it shows its own toast if
        // empty.
        etUserName?.onInputFinished {
            checkUserNameValid()
        }

        etIdNumber?.onInputFinished {
            checkUIdNumberValid()
        }


        //初始化ocr
        d.a().c(object : e_2<AccessToken> {
            // Both callbacks ignore their argument, so success or failure here has no visible
            // effect.
            override fun a(result: AccessToken?) {
            }

            override fun b(error: OCRError) {
            }
        }, applicationContext)

        ivIdFace.setOnClick {
            onViewClick(it)
        }

        btnNext.setOnClick {
            onViewClick(it)
        }
    }

    fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.ivIdFace -> {
                val ocr = d.a()
                val accessToken: AccessToken? = ocr.a
                // If the token is null or empty, the call is repeated and the user is asked to
                // retry, and the camera does not open.
                if (accessToken == null || TextUtils.isEmpty(accessToken.a())) {
                    d.a().c(object : e_2<AccessToken> {
                        override fun a(result: AccessToken?) {
                        }

                        override fun b(error: OCRError) {
                        }
                    }, applicationContext)

                    Toast.makeText(this, "OCR token 正在拉取，请稍后再试 ", Toast.LENGTH_SHORT).show()
                } else {
                    // The camera writes to the same pic.jpg path that onActivityResult rebuilds.
                    // onActivityResult reads contentType back from the result to choose the card
                    // side.
                    val intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra(
                            "outputFilePath",
                            File(application.filesDir, "pic.jpg").absolutePath
                    )
                    intent.putExtra(
                            "contentType",
                            "IDCardFront"
                    )
                    val tokenOcr = d.a()
                    val jni = JniInterface()
                    var nativeToken: String? = null
                    // With b_3 equal to 1, f is passed to getToken. With 2, e_3 is Base64-decoded
                    // and its bytes and length go to getTokenFromLicense. Any other value, a null
                    // e_3 or a thrown error leaves nativeToken null, and it is still put into the
                    // intent.
                    if (tokenOcr.b_3 == 1) {
                        nativeToken = jni.getToken(tokenOcr.f)
                    } else if (tokenOcr.b_3 == 2) {
                        val license = tokenOcr.e_3
                        if (license != null) {
                            try {
                                val licenseBytes = Base64.decode(license, Base64.DEFAULT)
                                nativeToken = jni.getTokenFromLicense(tokenOcr.f, licenseBytes, licenseBytes.size)
                            } catch (e: Throwable) {
                                // license 无法解析时不传 token
                            }
                        }
                    }
                    intent.putExtra("nativeToken", nativeToken)
                    intent.putExtra("nativeEnable", true)
                    // Request code 102 is the one onActivityResult checks.
                    startActivityForResult(intent, 102)
                }
            }
            R.id.btnNext -> {
                // The checks run again here so the toasts appear. && stops at the first failure,
                // so at most one toast is shown.
                if (checkUserNameValid() && checkUIdNumberValid()) {
                    val bundle = Bundle()
                    bundle.putString("USER_NAME", textOf(etUserName))
                    bundle.putString("ID_NUMBER", textOf(etIdNumber))
                    launchActivity(RealNameCertificationStep2Activity::class.java, bundle)
                    // finish removes this step from the back stack, so leaving step 2 does not
                    // return here.
                    finish()
                }
            }
        }
    }


    private fun controlLoginBtnEnabled() {
        // The ?. call skips the update when btnNext is null.
        btnNext?.isEnabled = isNotEmptyText(textOf(etUserName)) && isNotEmptyText(textOf(etIdNumber))
    }

    /**
     * Only null or empty text is rejected, with a toast; any non-empty string passes.
     */
    fun checkUIdNumberValid(): Boolean {
        val text = textOf(etIdNumber)
        if (text.isNullOrEmpty()) {
            AppToast.show(this,"请输入身份证号！")
            return false
        }

        return true
    }

    fun checkUserNameValid(): Boolean {
        val text = textOf(etUserName)
        if (text.isNullOrEmpty()) {
            AppToast.show(this,"请输入您的姓名！")
            return false
        }

        return true
    }

    /**
     * side is "front" or "back" as chosen in onActivityResult. On success the listener fills both
     * fields; on failure it toasts the error message, or a fixed text when that message is null.
     */
    fun recognizeIdCard(side:String,imgpath:String){
        AppToast.show(this, "识别中...")
        val params = IDCardParams()
        params.h(File(imgpath))
        params.g(side)
        params.f(true)

        val ocr = d.a()
        val listener = object : e_2<IDCardResult> {
            override fun a(result: IDCardResult?) {
                if (result != null) {
                    val idNumber: WordSimple? = result.c()
                    val name: WordSimple? = result.d()

                    if (idNumber != null) {
                        recognizedIdNumber = idNumber.words
                    }

                    if (name != null) {
                        recognizedName = name.words
                    }

                    etUserName.setText(recognizedName)
                    etIdNumber.setText(recognizedIdNumber)

                    AppToast.show(this@RealNameCertificationStep1Activity, "idnumber->${recognizedIdNumber} name->${recognizedName}")
                }
            }

            override fun b(error: OCRError) {
                AppToast.show(this@RealNameCertificationStep1Activity, error.message ?: "识别失败")
            }
        }

        // 先把图片压缩到缓存目录，再用压缩后的文件识别
        val imageFile = params.c()
        val compressedFile = File(ocr.f.cacheDir, System.currentTimeMillis().toString())
        val imagePath = imageFile.absolutePath
        val compressedPath = compressedFile.absolutePath
        val quality = params.d()
        try {
            val boundsOptions = BitmapFactory.Options()
            boundsOptions.inJustDecodeBounds = true
            // inJustDecodeBounds fills only outWidth and outHeight, without loading pixels.
            BitmapFactory.decodeFile(imagePath, boundsOptions)
            val matrix = Matrix()
            // EXIF orientations 6, 3 and 8 map to 90, 180 and 270 degrees. A missing tag defaults
            // to 1, which maps to 0.
            val orientation = ExifInterface(imagePath).getAttributeInt("Orientation", 1)
            if (orientation != 0) {
                matrix.preRotate(
                        when (orientation) {
                            6 -> 90f
                            3 -> 180f
                            8 -> 270f
                            else -> 0f
                        }
                )
            }
            val maxSize = Math.max(1280, 1280)
            // size is the shorter side capped at 1280. A 4000×3000 image gives 1280, and a
            // 1000×800 image gives 800.
            val size = Math.min(Math.min(boundsOptions.outWidth, boundsOptions.outHeight), maxSize)
            val decodeOptions = BitmapFactory.Options()
            val outHeight = boundsOptions.outHeight
            val outWidth = boundsOptions.outWidth
            var sampleSize: Int
            if (outHeight <= size && outWidth <= size) {
                sampleSize = 1
            } else {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                sampleSize = 1
                // sampleSize doubles while both halves divided by it stay at or above size. For
                // 4000×3000 with size 1280, halves 2000 and 1500 pass at 1, then 1000 fails at 2,
                // so sampleSize ends at 2.
                while (halfHeight / sampleSize >= size && halfWidth / sampleSize >= size) {
                    sampleSize *= 2
                }
            }
            decodeOptions.inSampleSize = sampleSize
            decodeOptions.inScaled = true
            // The decoder scales by inTargetDensity over inDensity after subsampling.
            decodeOptions.inDensity = boundsOptions.outWidth
            decodeOptions.inTargetDensity = size * sampleSize
            val decoded = BitmapFactory.decodeFile(imagePath, decodeOptions)
            val bitmap = decoded?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true) }
            val stream = FileOutputStream(compressedPath)
            // Compression errors are only logged, and the stream is closed in finally either way.
            // An IOException jumps to the outer catch, and the request still uses compressedFile.
            try {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        params.h(compressedFile)
        val parser = j_2(params.b())
        val request = a(ocr, params, parser, compressedFile, listener)
        // When ocr.a.c() is true, request is wrapped in a token listener first; otherwise
        // request.a runs directly with ocr.a.
        if (ocr.a.c()) {
            if (ocr.b_3 == 2) {
                val tokenListener = b(ocr, request)
                val context = ocr.f
                val ak = ocr.c
                val sk = ocr.d
                // b_3, c and d are written back with their own values before ocr.b(context) runs.
                ocr.b_3 = 2
                ocr.c = ak
                ocr.d = sk
                ocr.b(context)
                val loadError = JniInterface.a
                // A non-null JniInterface.a sends SDKError 283506 to the failure callback of
                // tokenListener.a, and nothing is posted.
                if (loadError != null) {
                    val sdkError = SDKError(283506, "Load jni so library error", loadError)
                    tokenListener.a.b(sdkError)
                } else {
                    val jni = JniInterface()
                    // sk 的 MD5 十六进制串
                    val skMd5: String = try {
                        val digest = MessageDigest.getInstance("MD5").digest(sk.toByteArray())
                        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
                        val hex = CharArray(digest.size * 2)
                        var index = 0
                        for (value in digest) {
                            // Each digest byte is written high nibble first. ushr and the 0xf mask
                            // turn -85 (0xAB) into 'a' then 'b'. If hashing throws, the string is
                            // empty.
                            hex[index++] = hexDigits[(value.toInt() ushr 4) and 0xf]
                            hex[index++] = hexDigits[value.toInt() and 0xf]
                        }
                        String(hex)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val initData = jni.init(context, getDeviceInfo(context))
                    // The body is ak, a semicolon, the MD5 hex and the Base64 init data, with no
                    // separator between the last two. NO_WRAP keeps the Base64 part on one line.
                    val body = "$ak;$skMd5${Base64.encodeToString(initData, Base64.NO_WRAP)}"
                    e.c.c.a.f.e_2.c().b(tokenListener, "https://verify.baidubce.com/verify/1.0/token/sk?sdkVersion=1_3_0", body)
                }
            }
            // b_3 is read again after the branch above; with value 1, ocr.c receives c(ocr,
            // request) and f.
            if (ocr.b_3 == 1) {
                ocr.c(c(ocr, request), ocr.f)
            }
        } else {
            request.a(ocr.a)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 102 with RESULT_OK and non-null data is handled, so a cancelled capture
        // leaves the fields unchanged.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            val contentType = data.getStringExtra("contentType")
            // The path is rebuilt from filesDir rather than read from data, so it matches the
            // outputFilePath sent with the request.
            val filePath =  File(applicationContext.filesDir, "pic.jpg").absolutePath
            if (!contentType.isNullOrEmpty() && !filePath.isNullOrEmpty()) {
                ivIdFace.setImageUrl(filePath)
                // Any other contentType still shows the image but starts no recognition.
                if ("IDCardFront" == contentType) {
                    recognizeIdCard("front", filePath)
                } else if ("IDCardBack" == contentType) {
                    recognizeIdCard("back", filePath)
                }
            }
        }
    }
}
