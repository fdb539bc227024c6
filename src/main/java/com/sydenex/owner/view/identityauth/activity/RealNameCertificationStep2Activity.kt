/*
 * Runs the second real-name step: it fetches a face-API access token on start, launches an offline
 * liveness capture when submit is tapped, then either reports a zero score at once (while
 * canVerify is true) or posts the captured image, name and ID number to a remote identity-verify
 * endpoint and reports the returned score. The user name and ID number come from the launching
 * intent, and the image path comes from the capture activity's result. The shared
 * HttpClientManager instance gets its client and handler in loadFaceAccessToken, and verifyFace
 * reuses them. The report goes through ApiClient, and ResultSubscriber receives this activity.
 */
package com.sydenex.owner.view.identityauth.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.sydenex.owner.R
import com.sydenex.owner.baidu.FaceException
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.view.base.activity.ToolbarActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import android.widget.Button
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.toast.AppToast
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.log.Logger
import shared.app.main.face.AccessTokenManager
import shared.app.main.face.AccessTokenParser
import shared.app.main.face.ErrorDispatchRunnable
import shared.app.main.face.FaceVerifyCallback
import shared.app.main.face.FaceVerifyParser
import shared.app.main.face.FaceVerifyResult
import shared.app.main.face.FileUtils
import shared.app.main.face.FormParams
import shared.app.main.face.HttpCallback
import shared.app.main.face.HttpClientManager
import shared.app.main.face.TokenCallback
import shared.app.main.view.identity.activity.AccessTokenObserver
import shared.app.main.view.identity.activity.ResultSubscriber
import java.io.File

class RealNameCertificationStep2Activity : ToolbarActivity() {

    /**
     * Filled from the USER_NAME extra in onCreate; it is sent as name to verification and as
     * real_name in the report.
     */
    var userName: String = ""
    var idNumber: String = ""
    var canVerify:Boolean = true //为 true 时跳过公安核验
    /**
     * Set from the capture result; deleteImageFile removes the file at this path once verification
     * answers.
     */
    var imagePath:String? = null

    private val btnSubmit get() = findViewById<Button>(R.id.btnSubmit)

    override
    fun getContentLayoutRes():Int{
        return R.layout.activity_real_name_certification_step_2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("实名认证")
        userName = intentBundle.getString("USER_NAME", "")
        idNumber = intentBundle.getString("ID_NUMBER", "")
        // verifyFace later reads the token from AccessTokenManager, so the token request is
        // started here, before any capture.
        loadFaceAccessToken()
        btnSubmit.setOnClickListener(::onViewClick)
    }

    fun onViewClick(view:View?){
        if(view?.id == R.id.btnSubmit){
            // Disabled so a second capture cannot be launched; only the verification error path
            // turns it back on. Request code 100 is the one onActivityResult handles.
            btnSubmit.isEnabled = false
            startActivityForResult(Intent(this@RealNameCertificationStep2Activity, OfflineFaceLivenessActivity::class.java), 100)
        }
    }

    /*
    加载人脸验证需要的Token
     */
    private fun loadFaceAccessToken() {
        AppToast.show(this, "加载中")
        // Installs a fresh OkHttpClient and a main-looper Handler on the shared manager;
        // verifyFace uses the same instance later.
        val clientManager = HttpClientManager.getInstance()
        clientManager.client = OkHttpClient()
        clientManager.handler = Handler(Looper.getMainLooper())
        val listener = AccessTokenObserver(this)
        val params = "client_id=" + "YOUR_API_KEY" + "&client_secret=" + "YOUR_SECRET_KEY" + "&grant_type=client_credentials"
        val tokenClientManager = HttpClientManager.getInstance()
        val parser = AccessTokenParser()
        val body = params.toRequestBody("text/html".toMediaTypeOrNull())
        val request = Request.Builder().url("https://aip.baidubce.com/oauth/2.0/token?").post(body).build()
        // The !! relies on getInstance returning the instance whose client was set just above;
        // TokenCallback gets the parser and the observer for the response.
        tokenClientManager.client!!.newCall(request).enqueue(TokenCallback(tokenClientManager, listener, parser))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a null intent or an empty IMAGE_PATH finishes the activity; only
        // code 100 with a path reaches verifyFace.
        when(requestCode){
            100->{
                if(data != null){
                    imagePath = data.getStringExtra("IMAGE_PATH")
                    if (TextUtils.isEmpty(imagePath)) {
                        Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    }
                    verifyFace(imagePath)
                }else{
                    finish()
                }
            }
            else -> finish()
        }
    }


    fun verifyFace(path: String?) {
        if (path.isNullOrEmpty()) {
            return
        }
        // While canVerify holds its initial true, no image is sent and the report carries a score
        // of 0.0.
        if(canVerify){
            reportAuthResult(0.0)
            return
        }
        // A missing file returns with no toast, and the submit button stays disabled.
        if (!File(path).exists()) {
            return
        }
        AppToast.show(this, "公安身份核实中...")
        val callbackUserName = this.userName
        val callbackIdNumber = this.idNumber
        val callback = object : FaceVerifyCallback {
            override fun onResult(obj: Any?) {
                // A null result is reported as score 0.0; the image file is deleted before the
                // report on both the success and the error path.
                val result = obj as FaceVerifyResult?
                deleteImageFile(this@RealNameCertificationStep2Activity)
                // 验证成功后需要调用后台接口，这里上报
                reportAuthResult(result?.score ?: 0.0)
                AppToast.show(this@RealNameCertificationStep2Activity, "公安身份核实成功")
                Logger.log("公安验证分数：${result?.score},faceliveness:${if (result != null) 0.0 else null}")
            }

            override fun onError(error: FaceException) {
                deleteImageFile(this@RealNameCertificationStep2Activity)
                AppToast.show(this@RealNameCertificationStep2Activity, "公安身份核实失败！")
                Logger.log("公安身份核实失败:" + error.message)
                // Re-enabling lets the user start another capture after a failed check.
                btnSubmit.isEnabled = true
            }
        }
        val formParams = FormParams()
        var base64 = ""
        // If reading or encoding fails, base64 stays empty and the request is still built and
        // sent.
        try {
            base64 = String(Base64.encode(FileUtils.readFile(File(path)), Base64.NO_WRAP))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        formParams.put("image_type", "BASE64")
        formParams.put("image", base64)
        formParams.put("name", callbackUserName)
        formParams.put("id_card_number", callbackIdNumber)
        formParams.put("quality_control", "NONE")
        formParams.put("liveness_control", "NORMAL")
        var tokenPath = "https://aip.baidubce.com/rest/2.0/face/v3/person/verify"
        val token = AccessTokenManager.getInstance().token
        // The token is appended as the access_token query parameter.
        tokenPath = "$tokenPath?access_token=$token"
        val parser = FaceVerifyParser()
        val clientManager = HttpClientManager.getInstance()
        // This FileUtils instance is passed to post() as the request body, carrying the form's
        // params and file params under the file key image.
        val requestBody = FileUtils()
        requestBody.fileKey = "image"
        requestBody.fileParams = formParams.fileParams
        requestBody.params = formParams.params
        requestBody.payload = null
        val request: Request = Request.Builder().url(tokenPath).post(requestBody).build()
        if (clientManager.client == null) {
            // 客户端为空时重新初始化
            val releasedManager = HttpClientManager.getInstance()
            releasedManager.client = null
            releasedManager.handler = null
            val initManager = HttpClientManager.getInstance()
            initManager.client = OkHttpClient()
            initManager.handler = Handler(Looper.getMainLooper())
            if (clientManager.client == null) {
                val error = FaceException(-999, "okhttp inner error")
                clientManager.handler!!.post(ErrorDispatchRunnable(clientManager, callback, error))
                return
            }
        }
        clientManager.client!!.newCall(request).enqueue(HttpCallback(clientManager, callback, parser))
    }

    private fun reportAuthResult(score:Double){
        val body = RequestParam()
        body["real_name"] = userName
        body["card_no"] = idNumber
        body["score"] = score
        // Sends the name, ID number and score; the work runs on the IO scheduler, results arrive
        // on the main thread, and the subscription is disposed with the activity's lifecycle.
        ApiClient.getService()
            .submitRealNameAuth(body.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(ResultSubscriber(this@RealNameCertificationStep2Activity))
    }

    /**
     * Shows msg, then opens the result screen with RESULT set to success; this activity is not
     * finished here.
     */
    fun showResult(msg:String, success:Boolean){
        AppToast.show(this@RealNameCertificationStep2Activity, msg)
        val bundle = Bundle()
        bundle.putBoolean("RESULT", success)
        launchActivity(RealNameCertificationResultActivity::class.java, bundle)
    }

    companion object{
        /**
         * Takes the activity as a parameter because it lives in the companion; it does nothing
         * when imagePath is null or the file is already gone.
         */
        fun deleteImageFile(activity: RealNameCertificationStep2Activity){
            activity.imagePath?.let {
                val f = File(it)
                if(f.exists()){
                    f.delete()
                }
            }
        }
    }

}
