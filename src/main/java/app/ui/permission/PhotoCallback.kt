package app.ui.permission

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.sydenex.view.dialog.SwitchPhotoDialog

/**
 * The photo-or-camera choice of an ImagePicker: the gallery answers with request 111, the camera
 * (writing into picker.imageUri) with 112; the host activity hands the result to the picker.
 */
class PhotoCallback(private val picker: ImagePicker) : SwitchPhotoDialog.SwitchPhotoDialogClickListener {

    override fun onPhotoClick(dialog: View): Boolean {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        picker.activity.startActivityForResult(intent, 111)
        return false
    }

    override fun onCameraClick(dialog: View): Boolean {
        val uri = picker.activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        picker.imageUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        picker.activity.startActivityForResult(intent, 112)
        return false
    }
}
