/*
 * Shows a non-cancelable dialog with cancel and confirm buttons and a message whose two bracketed
 * titles become orange links that open BrowserActivity. Callers go through create, whose Builder
 * clears listener, sets isCancelable to false and shows the fragment; onCreateDialog then copies
 * that flag onto the Dialog. onViewCreated builds Link objects and expands any pattern-based link
 * into one link per match. It then widens link text with any prepended text, puts a
 * LinkClickableSpan on each occurrence, and installs a movement method so the spans receive taps.
 */
package com.sydenex.owner.view.main

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.textlinks.android.builder.ClickableLinkMovementMethod
import com.textlinks.android.builder.Link
import com.textlinks.android.builder.LinkClickableSpan
import com.sydenex.owner.R
import com.sydenex.owner.view.browser.BrowserActivity
import com.sydenex.view.dialog.BaseDialogFragment
import app.ui.dialog.DialogBuilder
import app.main.listener.PrivacyAgreeClickListener
import app.main.listener.PrivacyDisagreeClickListener
import java.util.regex.Pattern

class PrivacyAgreementDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_STYLE = 0

        @JvmStatic
        fun create(context: Context): Builder {
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            return Builder(context, fragmentManager, PrivacyAgreementDialog::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeResId = getThemeResId()
        val newDialog =
            Dialog(mContext, if (themeResId == 0) R.style.EightyFivePercentDialogStyle else themeResId)
        val window = newDialog.window
        val windowAnimations = getWindowAnimationsRes()
        if (window != null) {
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations)
            }
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // isCancelable is the flag that Builder.show sets to false, so back presses do not dismiss
        // this dialog.
        newDialog.setCancelable(isCancelable)
        newDialog.setCanceledOnTouchOutside(isOutsideTouchCancelable())
        return newDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_privacy_agreement, container, false)
    }

    /**
     * Builder.show always resets this to null before showing the dialog.
     */
    @JvmField
    var listener: DialogClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(
            PrivacyDisagreeClickListener(
                this
            )
        )
        getView()?.findViewById<TextView>(R.id.tvConfirm)!!
            .setOnClickListener(PrivacyAgreeClickListener(this))
        // Both links share the same orange text and highlight colour, with no underline; only
        // their text and target page differ.
        val userAgreementLink = Link("《用户协议》")
            .setTextColor(Color.parseColor("#FF6A00")).setHighlightColor(Color.parseColor("#FF6A00"))
            .setHighlightAlpha(.1f).setUnderlined(false)
            .setOnLinkClickListener(object : Link.OnLinkClickListener {
                override fun onLinkClick(clickedText: String) {
                    BrowserActivity.start(
                        mContext,
                        "示例平台用户协议",
                        "https://app.sample.example/wap/user/article?id=1",
                        false
                    )
                }
            })
        val privacyLink = Link("《隐私政策》")
            .setTextColor(Color.parseColor("#FF6A00")).setHighlightColor(Color.parseColor("#FF6A00"))
            .setHighlightAlpha(.1f).setUnderlined(false)
            .setOnLinkClickListener(object : Link.OnLinkClickListener {
                override fun onLinkClick(clickedText: String) {
                    BrowserActivity.start(
                        mContext,
                        "",
                        "https://app.sample.example/wap/user/article?id=2",
                        false
                    )
                }
            })
        val messageView = getView()?.findViewById<TextView>(R.id.tvMessage)!!
        val links = ArrayList<Link>()
        val context = messageView.context
        var text: CharSequence = messageView.text
        links.add(userAgreementLink)
        links.add(privacyLink)

        // Replace every pattern link with one link per match in the text
        var size = links.size
        // Each link with a pattern is removed and replaced by copies appended at the end of the
        // list, one per match, each holding the matched substring. size is decremented and i is
        // not advanced, so only the original links are visited. Example: [A with a pattern, B]
        // with size 2, where A matches twice, becomes [A, B, A1, A2]; removing A leaves [B, A1,
        // A2] with size 1, so only B is checked next.
        var i = 0
        while (i < size) {
            if (links[i].pattern != null) {
                val link = links[i]
                val pattern = link.pattern
                if (pattern != null) {
                    val matcher = pattern.matcher(text)
                    while (matcher.find()) {
                        val matchedLink = Link(link)
                        matchedLink.setText(text.subSequence(matcher.start(), matcher.end()).toString())
                        links.add(matchedLink)
                    }
                }
                links.removeAt(i)
                size--
                continue
            }
            i++
        }

        if (links.size != 0) {
            // Put prepended and appended text next to the link text
            for (index in 0 until links.size) {
                val link = links[index]
                // With prepended text P and link text T, every occurrence of T in the message
                // becomes "P T". The link text is updated to match, so the span search below finds
                // the widened string.
                if (link.prependedText != null) {
                    val replacement = "${link.prependedText} ${link.text}"
                    text = TextUtils.replace(text, arrayOf(link.text), arrayOf<CharSequence>(replacement))
                    links[index].setText(replacement)
                }
                if (link.appendedText != null) {
                    val replacement = "${link.text} ${link.text}"
                    text = TextUtils.replace(text, arrayOf(link.text), arrayOf<CharSequence>(replacement))
                    links[index].setText(replacement)
                }
            }

            // Attach a clickable span to each occurrence, replacing spans it fully covers
            var spannable: SpannableString? = null
            // The SpannableString is created once, for the first link, and every later link adds
            // its spans to that same object.
            for (link in links) {
                if (spannable == null) {
                    spannable = SpannableString.valueOf(text)
                }
                // Pattern.quote makes the link text match literally, so characters such as
                // brackets have no regex meaning.
                val matcher = Pattern.compile(Pattern.quote(link.text)).matcher(text)
                while (matcher.find()) {
                    val start = matcher.start()
                    if (start >= 0) {
                        val linkText = link.text
                        if (linkText != null) {
                            val end = linkText.length + start
                            val existingSpans = spannable!!.getSpans(start, end, LinkClickableSpan::class.java)
                            if (existingSpans.isEmpty()) {
                                spannable.setSpan(
                                    LinkClickableSpan(context, link), start, end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else {
                                // Example: an existing span on 0..2 and a new match on 0..5
                                // removes the old span and adds 0..5, while a new match on 3..8
                                // against an existing 0..5 adds nothing. Spans checked before a
                                // partial overlap is found have already been removed by then.
                                var replaceable = true
                                for (span in existingSpans) {
                                    val spanStart = spannable.getSpanStart(span)
                                    val spanEnd = spannable.getSpanEnd(span)
                                    if (start <= spanStart && end >= spanEnd) {
                                        spannable.removeSpan(span)
                                    } else {
                                        replaceable = false
                                        break
                                    }
                                }
                                if (replaceable) {
                                    spannable.setSpan(
                                        LinkClickableSpan(context, link), start, end,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    }
                }
            }
            messageView.text = spannable
            val movementMethod = messageView.movementMethod
            // The shared ClickableLinkMovementMethod is created on first use and installed only if
            // the view lacks one and linksClickable is true; without a link movement method,
            // ClickableSpans do not receive taps.
            if ((movementMethod == null || movementMethod !is ClickableLinkMovementMethod) && messageView.linksClickable) {
                if (ClickableLinkMovementMethod.instance == null) {
                    ClickableLinkMovementMethod.instance = ClickableLinkMovementMethod()
                }
                messageView.movementMethod = ClickableLinkMovementMethod.instance!!
            }
        }
    }

    class Builder(
        context: Context,
        fm: FragmentManager,
        clazz: Class<*>
    ) : DialogBuilder(
        context, fm,
        clazz
    ) {
        /**
         * Each dialog is given an empty argument Bundle.
         */
        override fun createArguments(): Bundle {
            return Bundle()
        }

        /**
         * Clears listener and forces isCancelable to false before showing under the tag
         * simple_dialog, so every dialog shown through this Builder is non-cancelable whatever was
         * set earlier.
         */
        override fun show(fragment: DialogFragment): DialogFragment {
            (fragment as PrivacyAgreementDialog).listener = null
            fragment.isCancelable = false
            fragment.show(this.fragmentManager, "simple_dialog")
            return fragment
        }
    }

    /**
     * Button callbacks that each take the clicked view and return a Boolean; the listener field
     * holds one.
     */
    interface DialogClickListener {
        fun onConfirmClick(view: View): Boolean
        fun onCancelClick(view: View): Boolean
    }
}
