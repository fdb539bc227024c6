/*
 * Handles the photo-source dialog for the file chooser. The photo option opens a system chooser
 * for any image type and starts it for a result with the chooser's request code. The camera option
 * does nothing.
 */
package app.browser

import android.content.Intent
import android.view.View
import com.sydenex.view.dialog.SwitchPhotoDialog

class ImageChooserClickListener constructor(val fileChooser: FileChooserChromeClient) : SwitchPhotoDialog.SwitchPhotoDialogClickListener {

    override fun onPhotoClick(view: View): Boolean {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = "image/*"
        val chooserIntent = Intent.createChooser(i, null)

        val request = fileChooser.fileChooserRequestCode
        // Uses the fragment when one is set, and otherwise starts the chooser from the activity.
        fileChooser.fragment?.startActivityForResult(chooserIntent, request)
                ?: fileChooser.activity.startActivityForResult(chooserIntent, request)

        return false
    }

    override fun onCameraClick(view: View): Boolean {
        return false
    }

}
