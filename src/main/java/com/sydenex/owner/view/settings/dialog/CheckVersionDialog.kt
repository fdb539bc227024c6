/*
 * Shows an update prompt as a dialog fragment. VersionDialogBuilder writes the version,
 * description and download URL into the argument bundle, and onCreate reads the description and
 * URL back. onViewCreated wires the update and close controls to their listeners and shows the
 * formatted description in a scrollable view. downloadApk starts the package download under a
 * timestamped name and records that name on MainApplication, so onCreate must run before it.
 */
package com.sydenex.owner.view.settings.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sydenex.owner.MainApplication
import com.sydenex.owner.R
import com.sydenex.view.dialog.BaseDialogFragment
import app.permission.PhotoHelper
import app.core.main.ui.settings.dialog.UpdateClickListener
import app.core.main.ui.settings.dialog.CloseClickListener
import app.core.ext.downloadFile
import app.core.ext.formatDescription
import app.core.ext.getDialogMinHeight
import app.ui.dialog.DialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CheckVersionDialog : BaseDialogFragment() {

    /**
     * Filled from the arguments in onCreate, then formatted into the description view.
     */
    var description: String? = ""
    /**
     * This must be non-null when downloadApk runs, because downloadApk asserts it with !!.
     */
    var downloadUrl: String? = ""

    var clickListener: View.OnClickListener? = null

    /**
     * Created in onCreate with this fragment, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PhotoHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle = this.bundle
        presenter = PhotoHelper(this)
        description = bundle.getString("DESCRIPTION")
        bundle.getString("VERSION")
        downloadUrl = bundle.getString("DOWNLOAD_URL")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val style = themeRes
            .let { if (it == 0) R.style.StFullScreenDialog else it }
        val dialog = Dialog(mContext, style)
        val window = dialog.window
        val animation = windowAnimationRes
        if (window != null) {
            // The window animation is applied only when one is set, and the window background is
            // made transparent.
            if (animation != 0) {
                window.setWindowAnimations(animation)
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancel behaviour copies the fragment's flags, and isCancelable also decides whether the
        // close icon is shown.
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouch)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_check_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvUpdateVersion = view.findViewById<TextView>(R.id.tvUpdateVersion)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvVersionDescription = view.findViewById<TextView>(R.id.tvVersionDescription)
        tvUpdateVersion?.setOnClickListener(UpdateClickListener(this))
        // The minimum height from getDialogMinHeight keeps a short description from shrinking the
        // dialog below that height.
        view.minimumHeight = getDialogMinHeight()
        // The close icon appears only on a cancelable dialog, so a non-cancelable one leaves the
        // update button as its only control.
        ivClose.visibility =
            if (isCancelable) View.VISIBLE else View.GONE
        ivClose?.setOnClickListener(CloseClickListener(this))
        // With a scrolling movement method, long descriptions scroll inside the TextView.
        tvVersionDescription.movementMethod =
            ScrollingMovementMethod.getInstance()
        tvVersionDescription.text =
            description.formatDescription()
    }

    /**
     * 下载APK
     */
    fun downloadApk() {
        val context = mContext
        // Throws NullPointerException if DOWNLOAD_URL was absent from the arguments.
        val url = downloadUrl!!
        val date = Date(System.currentTimeMillis())
        // The quoted text is literal and the name is stamped to the minute, so two downloads in
        // the same minute get the same name; Locale.US keeps the digits ASCII.
        val fileName = SimpleDateFormat("'owner-release'-yyyyMMdd_HHmm", Locale.US).format(date) + ".apk"
        downloadFile(context, url, "application/vnd.android.package-archive", fileName, true)
        // The name is stored after the download call, so it always reflects the latest request.
        MainApplication.mainInstance.apkFileName = fileName
    }

    /**
     * Builds the argument bundle, and the keys written here must match the ones onCreate reads.
     */
    class VersionDialogBuilder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>) :
        DialogBuilder(context, fragmentManager, clazz) {

        var version: String? = null
        var description: String? = null
        var downloadUrl: String? = null

        override fun createArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("VERSION", version)
            bundle.putString("DESCRIPTION", description)
            bundle.putString("DOWNLOAD_URL", downloadUrl)
            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            val dialog = fragment as CheckVersionDialog
            // Any fragment other than CheckVersionDialog fails this cast with ClassCastException,
            // and any click listener already set on the dialog is cleared before it is shown.
            dialog.clickListener = null
            return super.show(dialog)
        }
    }
}
