/*
 * Shows a bottom sheet with a photo choice, a camera choice and a close entry, each wired to its
 * own click listener object in onViewCreated. The builder holds only the caller's
 * SwitchPhotoDialogClickListener. Its show sets that listener on the fragment and then shows it
 * with the tag simple_dialog. The arguments Bundle carries no data.
 */
package com.sydenex.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sydenex.R
import app.ui.dialog.DialogBuilder
import app.ui.dialog.SwitchPhotoDismissListener
import app.ui.dialog.SwitchPhotoFirstClickListener
import app.ui.dialog.SwitchPhotoSecondClickListener

class SwitchPhotoDialog : BottomDialogFragment() {

    interface SwitchPhotoDialogClickListener {
        fun onPhotoClick(dialog: View): Boolean
        fun onCameraClick(dialog: View): Boolean
    }

    companion object {
        const val DEFAULT_STYLE = 0

        @JvmStatic
        fun createBuilder(context: Context): SwitchPhotoDialogBuilder {
            // Only a FragmentActivity supplies the supportFragmentManager used for showing, so any
            // other Context throws IllegalArgumentException.
            if (context !is FragmentActivity) {
                throw IllegalArgumentException("Context must be extends FragmentActivity")
            }
            val fragmentManager = context.supportFragmentManager
            return SwitchPhotoDialogBuilder(
                context,
                fragmentManager,
                SwitchPhotoDialog::class.java
            )
        }
    }

    /**
     * The builder's show sets this directly; it is not stored in the arguments.
     */
    @JvmField
    var clickListener: SwitchPhotoDialogClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_switch_photo_or_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is the view returned by onCreateView. The safe calls skip an id that is absent
        // from the layout instead of throwing.
        this.view?.findViewById<TextView>(R.id.tvPhoto)?.setOnClickListener(SwitchPhotoFirstClickListener(this))

        this.view?.findViewById<TextView>(R.id.tvCamera)?.setOnClickListener(SwitchPhotoSecondClickListener(this))

        this.view?.findViewById<TextView>(R.id.tvClose)?.setOnClickListener(SwitchPhotoDismissListener(this))

    }

    class SwitchPhotoDialogBuilder(
            context: Context,
            fragmentManager: FragmentManager,
            clazz: Class<*>
    ) : DialogBuilder(context, fragmentManager, clazz) {

        @JvmField
        var clickListener: SwitchPhotoDialogClickListener? = null

        /**
         * Nothing is configurable, so the Bundle is always empty.
         */
        override fun createArguments(): Bundle {
            val bundle = Bundle()
            return bundle
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            // Throws ClassCastException if the builder was created for any other fragment class.
            fragment as SwitchPhotoDialog
            fragment.clickListener = clickListener
            fragment.show(fragmentManager, "simple_dialog")
            return fragment
        }

        fun setClickListener(clickListener: SwitchPhotoDialogClickListener): SwitchPhotoDialogBuilder {
            this.clickListener = clickListener
            return this
        }
    }
}
