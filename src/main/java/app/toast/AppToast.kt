package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.sydenex.BaseApplication

/**
 * The app's one toast helper (the ToastUtils / ToastHelper variants point here).
 * Kotlin calls AppToast.showMessage(...), Java calls AppToast.Companion.showMessage(...).
 */
class AppToast {

    companion object {

        @JvmStatic
        fun showMessage(context: Context?, text: CharSequence?) {
            if (text.isNullOrEmpty()) return
            val ctx = context?.applicationContext ?: BaseApplication.appContext
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).post { Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show() }
            }
        }

        @JvmStatic
        fun show(context: Context?, text: CharSequence?) = showMessage(context, text)

        @JvmStatic
        fun showText(context: Context?, textRes: Int) {
            val ctx = context ?: BaseApplication.appContext
            showMessage(ctx, ctx.getString(textRes))
        }

        @JvmStatic
        fun showToast(context: Context?, textRes: Int) = showText(context, textRes)

        @JvmStatic
        fun showGlobalMessage(text: CharSequence?) = showMessage(BaseApplication.appContext, text)
    }
}
