package app.ui.permission

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.sydenex.view.dialog.SwitchPhotoDialog

/**
 * 选择图片来源：相册（请求码111），或相机（先在媒体库建一条空图片记录，存入picker.imageUri，请求码112）
 */
class PhotoCallback(private val picker: ImagePicker) : SwitchPhotoDialog.SwitchPhotoDialogClickListener {
    override fun onPhotoClick(dialog: View): Boolean {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        picker.activity.startActivityForResult(intent, 111)
        return false
    }

    override fun onCameraClick(dialog: View): Boolean {
        picker.imageUri = picker.activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        camera.putExtra(MediaStore.EXTRA_OUTPUT, picker.imageUri)
        picker.activity.startActivityForResult(camera, 112)
        return false
    }
}
