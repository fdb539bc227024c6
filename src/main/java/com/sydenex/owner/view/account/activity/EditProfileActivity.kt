/*
 * Shows the signed-in user's profile (nickname, phone, avatar, real-name status and WeChat
 * binding) and sends taps on those rows to their editing flows. The screen is first filled from
 * locally saved user info, then refreshed by a UserModel posted over EventBus or by results that
 * reach onActivityResult. Changing the avatar is a chain: a camera permission request handled by
 * AvatarPermissionConsumer, then a 111 result carrying an image Uri or a 112 result that uses
 * cameraUri, then a system crop whose 113 result is turned into a File, shown and uploaded. The
 * upload merges the server reply into userModel, saves it and posts it as an event, which comes
 * back to onSignSuccessEvent and redraws the screen.
 */
package com.sydenex.owner.view.account.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.UserModel
import com.sydenex.owner.wxapi.WeixinApiHelper
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.circleview.CircleImageView

import app.permission.PhotoHelper
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.account.callback.AvatarPermissionConsumer
import app.core.ext.clickListener
import app.common.util.isPhoneNumber
import app.core.ext.isSuccess
import app.ext.loadUserInfo
import app.ext.saveUserInfo
import com.sydenex.owner.view.identityauth.activity.RealNameCertificationStep1Activity
import app.toast.AppToast

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileActivity : ToolbarActivity() {
    /** 用户信息 */
    @JvmField
    var userModel: UserModel? = null

    /**
     * Created in onCreate; stays null until then, and the WeChat row's tap is skipped while it is
     * null.
     */
    var weixinApiHelper: WeixinApiHelper? = null

    /** 拍照图片的 Uri, 由权限回调设置 */
    var cameraUri: Uri? = null
    /**
     * Set by startCrop just before the crop screen opens and read when its 113 result arrives.
     */
    private var cropOutputUri: Uri? = null
    private val rxPermissions = PhotoHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("个人资料")
        // The saved user may be absent; showUserInfo accepts null.
        showUserInfo(loadUserInfo(UserModel::class.java))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
        }

        findViewById<ConstraintLayout>(R.id.clRealNameAuthentication).clickListener(this::onViewClick)
        findViewById<ConstraintLayout>(R.id.clNickName).clickListener(this::onViewClick)
        findViewById<ConstraintLayout>(R.id.llChangeAvatar).clickListener(this::onViewClick)
        findViewById<ConstraintLayout>(R.id.clBindingWeixin).clickListener(this::onViewClick)

        weixinApiHelper = WeixinApiHelper(this, this)
    }

    /**
     * Also receives the model that uploadAvatar posts, so a successful upload redraws this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignSuccessEvent(event: UserModel) {
        showUserInfo(event)
    }

    override fun getContentLayoutRes() = R.layout.activity_edit_profile

    /**
     * Returning true is what lets onSignSuccessEvent receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun showUserInfo(model: UserModel?) {
        // Stored before the null check, so a null model also clears userModel, and the nickname
        // editor then receives a null "USER_MODEL".
        this.userModel = model
        if (model == null) return

        // 昵称
        findViewById<TextView>(R.id.tvNickName)?.text = model.nick_name

        // 手机
        findViewById<TextView>(R.id.tvBindingPhone)?.text = model.phone

        // 头像
        val ivAvatar: CircleImageView = findViewById(R.id.ivAvatar)
        ivAvatar.setImageUrl(model.avatar)

        // 已实名or未实名
        val isIdentify = ("1" == model.identify_status)
        findViewById<TextView>(R.id.tvRealNameAuthentication).text = if (isIdentify) "已认证" else "去认证"

        findViewById<TextView>(R.id.tvRealNameAuthentication)?.setTextColor(Color.parseColor(if (isIdentify) "#999999" else "#F29448"))
        findViewById<ConstraintLayout>(R.id.clRealNameAuthentication).isEnabled = !isIdentify

        // 已经绑定微信?
        val isBindWeixin = 1 == model.bind_weixin
        findViewById<TextView>(R.id.tvBindingWeixin).text = if (isBindWeixin) "已绑定" else "去绑定"

        // 微信
        findViewById<ConstraintLayout>(R.id.clBindingWeixin).isEnabled = !isBindWeixin
        findViewById<TextView>(R.id.tvBindingWeixin)?.setTextColor(Color.parseColor(if (isBindWeixin) "#999999" else "#F29448"))

        // The masked number goes to tvPhoneNumber, while tvBindingPhone above keeps the full
        // number. For "13812345678", indices 4 to 7 are replaced, giving "1381****678". A value
        // that fails isPhoneNumber shows as empty.
        var phone = model.phone
        if (phone.isPhoneNumber()) {
            phone = StringBuilder(phone ?: "").replace(4, 8, "****").toString()
        } else {
            phone = ""
        }
        findViewById<TextView>(R.id.tvPhoneNumber).text = phone
    }

    private fun onViewClick(view: View?) {
        val id = view?.id
        when {
            id == R.id.clNickName -> {  //  更新昵称
                val bundle = Bundle()
                bundle.putParcelable("USER_MODEL", userModel)
                // Request code 110 is handled in onActivityResult.
                launchActivityForResult(EditNickNameActivity::class.java, 110, bundle)
            }

            id == R.id.clRealNameAuthentication -> launchActivity(RealNameCertificationStep1Activity::class.java)

            id == R.id.clBindingWeixin -> {
                weixinApiHelper?.apply {
                    // The request type is set before each auth request.
                    requestType = 277
                    requestWeChatAuth()
                }
            }

            id == R.id.llChangeAvatar -> { // 上传头像
                // On API 30 and above only the camera permission is requested; below that, write
                // access to external storage is requested as well.
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        arrayOf(Manifest.permission.CAMERA)
                    else
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                // The grant result goes to AvatarPermissionConsumer, and the subscription is
                // disposed with this activity's lifecycle.
                rxPermissions
                    .request(*permission)
                    .to(LifecycleScopes.autoDispose(this))
                    .subscribe(AvatarPermissionConsumer(this))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                110 -> {
                    // The returned model only acts as a signal: showUserInfo then reloads the
                    // saved user, which replaces userModel again.
                    val model = data?.getParcelableExtra<UserModel?>("userModel")
                    if (model != null) {
                        userModel = model
                        showUserInfo(loadUserInfo(UserModel::class.java))
                    }
                }
                111 -> {
                    // With no Uri in the result, onActivityResult returns without cropping.
                    startCrop(data?.data ?: return)
                }
                112 -> {
                    val uri = cameraUri
                    if (uri != null) {
                        startCrop(uri)
                    }
                }
                113 -> {
                    // Null when no crop was started by startCrop.
                    val ovUri = cropOutputUri
                    if (ovUri != null) {
                        try {
                            // If the Uri cannot be turned into a File, nothing is shown or
                            // uploaded. The preview is set before the upload, so it stays on
                            // screen even if the upload fails.
                            val avatarFile = uriToFile(ovUri) ?: return
                            findViewById<CircleImageView>(R.id.ivAvatar)?.setImageUrl(avatarFile)
                            uploadAvatar(avatarFile)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun uriToFile(uri: Uri): File? {
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val ss = arrayOf(MediaStore.Images.Media.DATA)
                contentResolver.query(uri, ss, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(ss[0])
                    val filePath = cursor.getString(columnIndex)
                    cursor.close()
                    if (!TextUtils.isEmpty(filePath)) {
                        return File(filePath)
                    }
                }
            }
            ContentResolver.SCHEME_FILE -> {
                return File(uri.path!!)
            }
        }

        return null
    }


    private fun startCrop(uri: Uri) {
        // Uses external cache and falls back to internal cache when it is null. The fixed name
        // means each crop overwrites the previous file.
        cropOutputUri = Uri.fromFile(File(externalCacheDir ?: cacheDir, "avatar_crop.jpg"))
        // Asks a crop activity for a square 150x150 image written to cropOutputUri rather than
        // returned in the extras; its result arrives as request code 113.
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("crop", true)
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", 150)
            .putExtra("outputY", 150)
            .putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri)
            .putExtra("return-data", false)
        startActivityForResult(cropIntent, 113)
    }

    /**
     * Sends the file as the "image" part of a multipart body. The request runs on the io
     * scheduler, the reply is handled on the main thread, and the subscription is disposed with
     * the lifecycle.
     */
    private fun uploadAvatar(file: File) {
        val param = RequestParam()
        param.put("image", file)
        ApiClient.getUserService()
            .uploadAvatar(param.createFileRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object : ApiSubscriber<HttpResponse<UserModel?>>(this) {
                override fun onData(response: HttpResponse<UserModel?>) {
                    // Only a success response with data counts. It shows a toast, merges the data
                    // into userModel, saves it and posts it. If userModel is null, only the toast
                    // appears.
                    if (response.isSuccess()) {
                        val model = response.data
                        if (model != null) {
                            AppToast.show(this@EditProfileActivity, "修改成功!")
                            val user = userModel
                            if (user != null) {
                                user.merge(model)
                            }

                            if (user != null) {
                                user.saveUserInfo()
                                postEvent(user)
                            }
                            return
                        }
                    }
                    // A failed response or missing data goes through the same failure path as a
                    // network error.
                    onError(Exception("Failure"))
                }

                // Runs the base handling first, then shows the failure toast.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    AppToast.show(this@EditProfileActivity, "修改失败,请稍后重试!")
                }
            })
    }
}
