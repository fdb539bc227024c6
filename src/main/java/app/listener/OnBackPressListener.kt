package app.listener

/**
 * 返回事件接口
 */
interface OnBackPressListener {
    /**
     * 返回按下事件
     *
     * @return 是否拦截事件
     */
    fun onBackPressed():Boolean
}
