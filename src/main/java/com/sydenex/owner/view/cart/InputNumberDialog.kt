/*
 * Shows a quantity-entry dialog: DialogBuilder packs a maximum and a starting number into the
 * fragment arguments, and onViewCreated loads them into the QuantitySelectView. The confirm and
 * cancel buttons get click listeners that wrap this fragment. getNumber reads the typed value
 * back, and the OnNumberActionListener assigned by the builder is the hook through which callers
 * receive it.
 */
package com.sydenex.owner.view.cart

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sydenex.owner.R
import com.sydenex.view.dialog.BaseDialogFragment
import com.sydenex.view.widget.QuantitySelectView
import app.cart.count.DialogCancelClickListener
import app.cart.count.DialogConfirmClickListener
import app.util.toSafeInt
import app.ui.dialog.DialogBuilder as BaseDialogBuilder

class InputNumberDialog : BaseDialogFragment() {
    @JvmField
    var listener: OnNumberActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var style = styleRes
        // A styleRes of 0 means no style was chosen, so EightyFivePercentDialogStyle is used
        // instead.
        style = if (style == 0) R.style.EightyFivePercentDialogStyle else style
        val dialog = Dialog(mContext, style)
        val animationRes = windowAnimationRes
        dialog.window?.let {
            // A value of 0 means no animation was given, and the window keeps its default.
            if (animationRes != 0) {
                it.setWindowAnimations(animationRes)
            }
            // The window background is made transparent so only the inflated layout's own
            // background is drawn.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Neither the back key nor a tap outside closes the dialog, so the user has to respond
        // through the confirm or cancel buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_input_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = bundle
        // These defaults apply when the arguments lack a key: no upper limit, and a starting value
        // of 1.
        val maxNumber = args.getInt("MAX_NUMBER", Integer.MAX_VALUE)
        val curNumber = args.getInt("CUR_NUMBER", 1)
        requireView().findViewById<QuantitySelectView>(R.id.qsNumber).setMaxCount(maxNumber)
        requireView().findViewById<QuantitySelectView>(R.id.qsNumber).setNumber(curNumber)
        requireView().findViewById<QuantitySelectView>(R.id.qsNumber).type = 1   // the number is typed here

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener(
            DialogConfirmClickListener(this))
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(
            DialogCancelClickListener(this))
    }


    fun getNumber(): Int {
        val qsNumber = view?.findViewById<QuantitySelectView>(R.id.qsNumber)
        val number = qsNumber?.let { qs ->
            val text = qs.editText?.text
            // Empty text, a missing EditText and a missing view each give 1, so blank input is
            // never parsed.
            if (text?.isEmpty() != false) 1
            else toSafeInt(text)
        } ?: 1
        return number
    }

    interface OnNumberActionListener {
        fun onConfirm(view: View, number: Int): Boolean
        fun onCancel(view: View, number: Int): Boolean
    }

    class DialogBuilder(context: Context, fragmentManager: FragmentManager, clazz: Class<*>) :
        BaseDialogBuilder(context, fragmentManager, clazz) {

        var number = 1
        var maxNumber = Integer.MAX_VALUE
        var listener:OnNumberActionListener? = null

        /**
         * These keys must match the ones onViewCreated reads. For example, number = 3 and
         * maxNumber = 10 open the dialog showing 3, with a max count of 10.
         */
        override fun createArguments(): Bundle {
            val args = Bundle()
            args.putInt("MAX_NUMBER", maxNumber)
            args.putInt("CUR_NUMBER", number)
            return args
        }

        override fun show(fragment: DialogFragment): DialogFragment {
            (fragment as InputNumberDialog).listener = listener
            fragment.show(fragmentManager, "simple_dialog")
            return fragment
        }
    }
}
