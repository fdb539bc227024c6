/*
 * Shows a city picker: onCreate sets up the IndexableLayout, attaches a CityIndexAdapter and
 * builds a shared keyword index, and then getData requests the city list. The index is built once
 * from the lazily created a.b instance. Its results go into static fields on f.e.a.a.c: an
 * unmodifiable dictionary list, a Trie of the collected words, and the selector. All of this
 * finishes before getData runs, so the index is ready before any city data arrives. The request
 * result is handled by CityListCallback on the main thread.
 */
package com.sydenex.owner.view.home.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.LifecycleScopes
import app.net.client.ApiClient
import app.ui.city.CityListCallback
import app.ui.city.SwitchAddressFirstCallback
import app.ui.cityindex.CityIndexAdapter
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.view.base.activity.ToolbarActivity
import f.e.a.a.h_2
import f.e.a.b.a.a.a.a
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import java.util.TreeSet
import app.widget.recycler.index.IndexableLayout
import org.ahocorasick.trie.Trie

/**
 * 切换城市界面
 */
class SwitchAddressActivity : ToolbarActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Stays null until onCreate creates it, and getData uses a safe call, so getData does nothing
     * to the adapter before then.
     */
    var cityAdapter: CityIndexAdapter? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_switch_address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("切换城市")
        val ilCityIndexAbleLayout = findViewById<IndexableLayout>(R.id.ilCityIndexAbleLayout)
        ilCityIndexAbleLayout?.setLayoutManager(LinearLayoutManager(this))
        ilCityIndexAbleLayout?.setOverlayStyle_MaterialDesign(resources.getColor(R.color.colorPrimary))
        // Section headers scroll away with the list instead of pinning to the top.
        ilCityIndexAbleLayout?.isStickyEnable = false
        ilCityIndexAbleLayout.setCompareMode(0)

        cityAdapter = CityIndexAdapter(this)
        ilCityIndexAbleLayout?.setAdapter(cityAdapter)

        // 初始化城市拼音索引
        val selector = f.e.a.a.b()
        // Double-checked creation: the second check under the class lock stops a thread that
        // waited on the lock from replacing an instance another thread just created.
        if (a.b == null) {
            synchronized(a::class.java) {
                if (a.b == null) {
                    a.b = a()
                }
            }
        }
        val cityDict = a.b
        // The list holds the one shared instance. If a.b is still null, the static fields on
        // f.e.a.a.c keep their previous values.
        val dicts: ArrayList<h_2>? = if (cityDict != null) {
            ArrayList<h_2>().apply { add(cityDict) }
        } else {
            null
        }
        if (dicts != null) {
            f.e.a.a.c.c = Collections.unmodifiableList(dicts)
            // A TreeSet drops duplicate words across dictionaries and keeps them sorted before
            // they go into the Trie builder.
            val words = TreeSet<String>()
            for (dict in dicts) {
                if (dict != null && dict.a() != null) {
                    words.addAll(dict.a())
                }
            }
            // 构建字典树
            f.e.a.a.c.a = if (words.size > 0) Trie.builder().addKeywords(words).build() else null
            // The trie field above becomes null when no words were collected. The selector is
            // stored whenever the dictionary list exists.
            f.e.a.a.c.b = selector
        }

        // Runs last, so the adapter is attached and the index fields are set first.
        getData()
    }

    /** 获取数据 */
    private fun getData() {
        cityAdapter?.let {
            it.onItemContentClickListener = SwitchAddressFirstCallback(this)
            // The request that follows runs on an IO thread, delivers on the main thread, is
            // passed through LifecycleScopes.bind(this), and hands its result to CityListCallback.
            it.dataObservable.notifyChanged(2)
        }

        // 构建请求参数
        val params = RequestParam()

        // 调用接口
        ApiClient.getLocationService().getCityList(params.createRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.bind(this))
            .subscribe(CityListCallback(this))
    }
}
