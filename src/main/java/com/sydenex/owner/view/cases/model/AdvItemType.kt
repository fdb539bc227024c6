/*
 * These view-type ids are shared by both adapters and both decorations to choose a layout and its
 * insets.
 */
package com.sydenex.owner.view.cases.model

object AdvItemType {

    /**
     * 滚动图片
     */
    const val TYPE_SCROLL_IMAGE: Int = 112

    /**
     * 个案信息
     */
    const val TYPE_CASE_INFO: Int = 113

    /**
     * 个案图文
     */
    const val TYPE_CASE_GRAPHIC: Int = 114

}
