/*
 * Holds a detail page's header title, text and image, plus its list of graphic entries. imageRatio
 * turns the image's pixel size into a height-to-width ratio for the adapter.
 */
package com.sydenex.owner.view.cases.model

data class AdvDetailModel(
    var pageTitle: String? = null,
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var img_width: Float = 0f,
    var img_height: Float = 0f,
    var detail: List<AdvGraphicModel>? = null
) {

    /**
     * A zero width or height gives 1, which avoids a division by zero. For example, 400 wide by
     * 600 high gives 1.5.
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
