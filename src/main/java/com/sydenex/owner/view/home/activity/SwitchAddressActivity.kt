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
import java.util.concurrent.LinkedBlockingDeque
import k.a.b.b
import k.a.b.c
import k.a.b.d_2
import kotlinx.android.synthetic.main.activity_switch_address.*

/**
 * 切换城市界面
 */
class SwitchAddressActivity : ToolbarActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var cityAdapter: CityIndexAdapter? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_switch_address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitle("切换城市")
        ilCityIndexAbleLayout?.setLayoutManager(LinearLayoutManager(this))
        ilCityIndexAbleLayout?.setOverlayStyle_MaterialDesign(resources.getColor(R.color.colorPrimary))
        ilCityIndexAbleLayout?.isStickyEnable = false
        ilCityIndexAbleLayout.setCompareMode(0)

        cityAdapter = CityIndexAdapter(this)
        ilCityIndexAbleLayout?.setAdapter(cityAdapter)

        // 初始化城市拼音索引
        val selector = f.e.a.a.b()
        if (a.b == null) {
            synchronized(a::class.java) {
                if (a.b == null) {
                    a.b = a()
                }
            }
        }
        val cityDict = a.b
        var trie: c? = null
        val dicts: ArrayList<h_2>? = if (cityDict != null) {
            ArrayList<h_2>().apply { add(cityDict) }
        } else {
            null
        }
        if (dicts != null) {
            f.e.a.a.c.c = Collections.unmodifiableList(dicts)
            val words = TreeSet<String>()
            val newTrie = c(d_2(), null)
            for (dict in dicts) {
                if (dict != null && dict.a() != null) {
                    words.addAll(dict.a())
                }
            }
            if (words.size > 0) {
                // 构建字典树
                for (word in words) {
                    if (word.isNotEmpty()) {
                        var node = newTrie.b
                        for (ch in word.toCharArray()) {
                            var child = node.c[ch]
                            if (child == null) {
                                child = b(node.a + 1)
                                node.c[ch] = child
                            }
                            node = child
                        }
                        if (node.e == null) {
                            node.e = TreeSet()
                        }
                        node.e.add(word)
                    }
                }

                // 构建失配指针
                val queue = LinkedBlockingDeque<b>()
                for (child in newTrie.b.c.values) {
                    child.d = newTrie.b
                    queue.add(child)
                }
                while (!queue.isEmpty()) {
                    val node = queue.remove()
                    for (ch in node.c.keys) {
                        val child = node.a(ch)
                        queue.add(child)
                        var failure = node.d
                        while (failure.a(ch) == null) {
                            failure = failure.d
                        }
                        child.d = failure.a(ch)
                        val emits: Collection<String> = child.d.e ?: Collections.emptyList()
                        for (emit in emits) {
                            if (child.e == null) {
                                child.e = TreeSet()
                            }
                            child.e.add(emit)
                        }
                    }
                }
                trie = newTrie
            }
            f.e.a.a.c.a = trie
            f.e.a.a.c.b = selector
        }

        getData()
    }

    /** 获取数据 */
    private fun getData() {
        cityAdapter?.let {
            it.onItemContentClickListener = SwitchAddressFirstCallback(this)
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
