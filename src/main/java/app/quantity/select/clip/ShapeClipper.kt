/*
 * Clips a view's drawing to a rounded rectangle or a circle by layered Porter-Duff compositing.
 * setSize fills bounds, which are used for both layers and the rectangle. draw saves one layer
 * holding a white mask, then a second layer whose paint uses SRC_IN, and leaves both layers on the
 * canvas stack.
 */
package app.quantity.select.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

class ShapeClipper(@JvmField val view: View?, context: Context) {
    /**
     * All zeros until setSize is called.
     */
    val bounds = RectF()
    @JvmField
    var radius: Float = 10f
    private val xferPaint = Paint()
    private val maskPaint = Paint()
    @JvmField
    var drawCircle = false

    init {
        xferPaint.isAntiAlias = true
        xferPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        maskPaint.isAntiAlias = true
        maskPaint.color = Color.WHITE
    }

    fun draw(canvas: Canvas) {
        canvas.saveLayer(bounds, maskPaint)
        if (drawCircle) {
            // The circle is centred on the view, so this branch needs a non-null view; a radius of
            // 10 gives a 20 px circle.
            canvas.drawCircle(
                view!!.width.toFloat() / 2,
                view.height.toFloat() / 2,
                radius,
                maskPaint
            )
        } else {
            canvas.drawRoundRect(bounds, radius, radius, maskPaint)
        }
        // When this layer is restored, SRC_IN keeps what was drawn into it only where the mask
        // beneath is opaque.
        canvas.saveLayer(bounds, xferPaint)
    }


    fun setSize(width: Int, height: Int) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * Unlike assigning the field directly, this also asks the view to redraw.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
        view?.invalidate()
    }

}
