/*
 * Immutable holder that pairs a count with an optional tag, both with defaults.
 */
package com.sydenex.owner.view.cart.model

class CartCountModel(
    val count: Int = 0,
    val tag: String? = null
)
