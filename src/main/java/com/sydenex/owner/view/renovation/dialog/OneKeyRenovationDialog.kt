/*
 * Bottom dialog for choosing a renovation type: onCreateView inflates the options layout, then
 * onViewCreated attaches a dismiss listener to the close icon and one option listener to six
 * option views. Both listeners are given the dialog itself, and launchActivity lets them open a
 * screen from its context. The nested Builder passes the class to DialogBuilder with empty
 * arguments.
 */
package com.sydenex.owner.view.renovation.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.sydenex.owner.R
import com.sydenex.view.dialog.BottomDialogFragment

import app.renovation.listener.RenovationDialogDismissClickListener
import app.renovation.listener.RenovationOptionClickListener
import app.util.StringUtils
import app.ui.dialog.DialogBuilder

/**
 * 名    称：选择装修类型对话框
 *
 */
class OneKeyRenovationDialog : BottomDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_onekey_renovation,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //点击关闭按钮关闭
        this.view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(RenovationDialogDismissClickListener(this))
        // One listener instance, given the dialog, is shared by all six option views.
        val listener = RenovationOptionClickListener(this)
        StringUtils.setClickListeners(this, listener,
            this.view?.findViewById<View>(R.id.tvNewHouse),
            this.view?.findViewById<View>(R.id.tvOldHouse),
            this.view?.findViewById<View>(R.id.tvKitchenAndBathroom),
            this.view?.findViewById<View>(R.id.tvPaintRenewal),
            this.view?.findViewById<View>(R.id.tvScatteredRenovation),
            this.view?.findViewById<View>(R.id.tvOtherRenovation)
        )
    }

    class Builder(context: Context, fragmentManager: FragmentManager, clazz : Class<OneKeyRenovationDialog>)
        : DialogBuilder(context,fragmentManager, clazz){
        override fun createArguments(): Bundle = Bundle()
    }

    /**
     * requireContext throws if the dialog is not attached, so call this only while it is shown.
     */
    fun launchActivity(clazz: Class<out Activity>) {
        startActivity(Intent(requireContext(), clazz))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
