/*
 * Answers the photo-source dialog for EditProfileActivity. Gallery starts an image pick with
 * request code 111. Camera first inserts an empty MediaStore image entry and stores its Uri in
 * activity.cameraUri, then asks the camera to write there under request code 112.
 */
package app.account.callback

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.sydenex.owner.view.account.activity.EditProfileActivity
import com.sydenex.view.dialog.SwitchPhotoDialog

class PhotoSwitchListener(private val activity: EditProfileActivity) : SwitchPhotoDialog.SwitchPhotoDialogClickListener {
    override fun onPhotoClick(view: View): Boolean {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        activity.startActivityForResult(intent, 111)
        return false
    }

    override fun onCameraClick(view: View): Boolean {
        // The Uri has to be on the activity before the camera starts, since the captured photo is
        // written to that entry.
        activity.cameraUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        camera.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri)
        activity.startActivityForResult(camera, 112)
        return false
    }
}
