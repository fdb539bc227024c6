/*
 * One graphic entry of a detail page, with an optional title, text, link url and image. Its ratio
 * sets the image height in the adapter.
 */
package com.sydenex.owner.view.cases.model

data class AdvGraphicModel(
    val title: String? = null,
    val content: String? = null,
    val url: String? = null,
    val order_num: String? = null,

    val image: String? = null,
    val img_width: Float = 0f,
    val img_height: Float = 0f
) {

    /**
     * This falls back to 1 when either size is 0. For example, 1000 wide by 250 high gives 0.25.
     */
    val imageRatio: Float
        get() {
            var width = img_width
            var height = img_height
            if (width == 0f || height == 0f) {
                width = 1f
                height = 1f
            }
            return height / width
        }

}
