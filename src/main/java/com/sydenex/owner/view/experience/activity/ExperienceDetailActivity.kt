/*
 * Shows one experience's detail as a list. onCreate reads the id and name from the launching
 * bundle, sets the title, turns off refresh and wires the design button and item clicks. fetchData
 * then posts the id to the detail API and passes the mapped rows to ExperienceDetailAdapter, which
 * ExperienceItemDecoration insets. The options menu opens the main screen, messages or a share
 * dialog.
 */
package com.sydenex.owner.view.experience.activity

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.experience.listener.ExperienceDetailItemClickListener
import app.experience.listener.ExperienceResponseMapper
import app.experience.listener.ExperienceUnfinishedClickListener
import app.main.listener.MainActivityNavigator
import app.net.client.ApiClient
import app.network.ApiSubscriber
import app.network.LifecycleScopes
import app.util.StringUtils
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.experience.adapter.ExperienceDetailAdapter
import com.sydenex.owner.view.experience.model.ExperienceItemDecoration
import com.sydenex.owner.view.messages.activity.MessageActivity
import com.sydenex.owner.view.share.AppShareDialog
import com.sydenex.view.base.activity.BaseRecyclerViewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 经验详情页
 */
class ExperienceDetailActivity:BaseRecyclerViewActivity(){
    /**
     * Both default to an empty string when the bundle lacks the key; the id is sent unchanged in
     * fetchData, while the name only chooses the toolbar title.
     */
    private var experienceId = ""
    private var experienceName = ""

    /** The page title: the name passed in, else the one the server gives (the response mapper sets it). */
    @JvmField
    var title: String? = null
    @JvmField
    var contentLayout: ViewGroup? = null
    @JvmField
    val uiHandler: Handler = handler

    fun setPageTitle(pageTitle: String) = updateTitle(pageTitle)
    override fun getLayoutResId(): Int {
        return R.layout.activity_experience_detail //装修经验详情
    }
    //创建适配器对象
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ExperienceDetailAdapter()
    }
    //创建分隔线
    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return ExperienceItemDecoration()
    }
    override fun fetchData(): Boolean {
        val requestParam = RequestParam()
        //经验id
        requestParam.put("id",experienceId)
        // The request runs on the IO scheduler and ExperienceResponseMapper turns the response
        // into adapter rows. Results arrive on the main thread, and autoDispose ends the
        // subscription with this activity's lifecycle.
        ApiClient.getPaymentService().getExperienceDetail(requestParam.createRequestBody())
            .map(ExperienceResponseMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(LifecycleScopes.autoDispose(this))
            .subscribe(object: ApiSubscriber<List<AdapterBean<*>>>(){
                override fun onData(data: List<AdapterBean<*>>) {
                    applyData(data,false,true)
                }
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // The base subscriber handles the error first, then showErrorState(true) switches
                    // the page to its error display.
                    showErrorState(true)
                }
            })
        return true
    }
    companion object{
        const val defaultPage=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRefreshEnabled(false)
        //经验id
        val extras = getBundle()
        experienceId = extras.getString("EXPERIENCE_ID","")
        experienceName = extras.getString("EXPERIENCE_NAME","")
        title = experienceName
        // A blank or missing name falls back to the generic title 经验.
        setToolbarTitle(if (StringUtils.isNotBlank(experienceName)) experienceName else "经验")
        //设计按钮
        findViewById<Button>(R.id.btnDesign)?.setOnClickListener(ExperienceUnfinishedClickListener(this))
        // The cast holds only while createAdapter returns ExperienceDetailAdapter; any other
        // adapter makes this line throw ClassCastException.
        val experienceDetailAdapter= adapter as ExperienceDetailAdapter
        experienceDetailAdapter.setOnItemClickListener(ExperienceDetailItemClickListener(this))
    }

    //头部菜单视图：填充菜单视图
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_experience_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }
    //头部菜单视图：添加监听函数
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menuItemIndex ->MainActivityNavigator.openMainActivity(this)
            R.id.menuItemMessage -> launchActivity(MessageActivity::class.java)
            R.id.menuItemShare ->{
                // Share title, text and link are fixed, so every experience is shared with the
                // same content.
                val builder = AppShareDialog.newBuilder(this)
                builder.setTitle("示例家居")
                builder.setContent("好装修，找示例家居")
                builder.setWebUrl("https://www.sample-home.example")
                //设置分享参数
                builder.show()
            }
        }
        // Returns true for every item, including ids not matched above, so no selection is passed
        // on to super.
        return true
    }
}
