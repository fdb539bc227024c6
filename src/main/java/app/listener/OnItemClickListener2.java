package app.listener;

import android.view.View;

/** Click on an item of a list. Java, so that implementers may declare View or View?. */
public interface OnItemClickListener2<T> {
    /**
     * 点击事件
     *
     * @param v        item根视图
     * @param data     item对应数据
     * @param position item下标
     */
    void onItemClick(View v, T data, int position);
}
