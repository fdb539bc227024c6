/*
 * Callback that receives a tapped view with one attribute name and value.
 */
package app.product.listener

import android.view.View

interface AttributeSelectListener {
    fun onAction(view: View, attrName: String, attrValue: String)
}
