/*
 * Lists log files loaded by LogFileListCallable and shows the content of a tapped file. fetchData
 * reads the list on an IO thread and hands it to onDataReceived on the main thread. onItemClick
 * reads the chosen file the same way and opens a dialog with a copy button. Both subscriptions go
 * through autoDispose bound to this activity, so they are disposed with its lifecycle.
 */
package com.sydenex.owner.view.settings.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.network.LifecycleScopes
import app.settings.listener.CopyTextClickListener
import app.settings.listener.FileReadCallable
import app.settings.listener.LogFileListCallable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sydenex.model.AdapterBean
import com.sydenex.owner.view.settings.adapter.LogCatAdapter
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * 日志查看界面：列出 CrashHandler 写在 diskCache/logCat 下的日志文件（新的在前），点击查看内容并可复制
 */
class LogCatActivity : BaseRecyclerViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("日志")
    }

    override fun createAdapter(): RecyclerView.Adapter<*> = LogCatAdapter()

    //在IO线程读取日志文件列表
    override fun fetchData(): Boolean {
        // subscribeOn(io) keeps the file listing off the UI thread, and observeOn(mainThread) lets
        // onDataReceived touch views.
        Flowable.fromCallable(LogFileListCallable.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose<Any>(this))
            .subscribe({ onDataReceived(it as List<*>, 1) }, { finishLoadWithState(true) })
        return true
    }

    //读取日志内容 显示并可复制
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each row's value must be a File, or this cast throws.
        val file = (adapter.getItem(position) as AdapterBean<*>).value as File
        Flowable.fromCallable(FileReadCallable(file))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose<Any>(this))
            .subscribe({ text ->
                AlertDialog.Builder(this)
                    .setTitle(file.name)
                    .setMessage(text as String)
                    .setPositiveButton("复制", CopyTextClickListener(text, this))
                    .setNegativeButton("关闭", null)
                    .show()
            }, { })
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
