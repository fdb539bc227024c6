package app.listener

import android.view.View

interface OnItemClickListener2<T> {
    /**
     * 点击事件
     *
     * @param v        item根视图
     * @param data     item对应数据
     * @param position item下标
     */
    fun onItemClick(v: View?, data: T, position: Int)
}
