/*
 * Turns an image Uri into a File for the listener or, when cropping is enabled, hands the Uri to a
 * system crop activity instead. Without cropping, handleUri resolves the Uri through
 * getFileFromUri and calls the listener only when a File comes back. With cropping, the result
 * goes back to the activity under request code 113, and the listener is not called here.
 */
package app.ui.permission

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.permission.PhotoHelper
import java.io.File

class ImagePicker(@JvmField val activity: FragmentActivity,
                  private val cropEnabled: Boolean = false,
                  val listener: ((File) -> Unit)) {
    @JvmField val permissions = PhotoHelper(activity)
    var imageUri: Uri? = null
    var outputUri: Uri? = null

    /**
     * Content Uris are resolved by reading the MediaStore DATA column from the first row, and file
     * Uris map straight to their path. Any other scheme, a null query result or an empty path
     * yields null.
     */
    fun getFileFromUri(uri: Uri): File? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            var cursor: Cursor? = null
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            activity.contentResolver.query(uri, projection, null, null, null)?.use {
                cursor = it
                it.moveToFirst()
                val path = it.getString(it.getColumnIndex(projection[0]))
                cursor?.close()
                if (!TextUtils.isEmpty(path)) {
                    return File(path)
                }
            }
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return File(uri.path)
        }
        return null
    }

    fun handleUri(uri: Uri?) {
        if (!cropEnabled) {
            if (uri != null) {
                try {
                    val file = getFileFromUri(uri)
                    if (file != null) {
                        listener(file)
                    }
                } catch (e: Exception) {
                    // Query or file errors are printed and swallowed, so the listener is not
                    // called.
                    e.printStackTrace()
                }
            }
            return
        }
        // A new, empty MediaStore image row serves as the crop output, and outputUri keeps that
        // Uri after this call returns.
        outputUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra("crop", true)
            // Asks for a square 1:1 crop scaled to 150 by 150 pixels.
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)
            putExtra("outputX", 150)
            putExtra("outputY", 150)
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            putExtra("return-data", true)
        }
        activity.startActivityForResult(intent, 113)
    }
}
