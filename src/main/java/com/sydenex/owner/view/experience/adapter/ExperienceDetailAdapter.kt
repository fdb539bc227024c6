/*
 * Binds the rows of the experience detail list by view type: 112 is a full-width header image, 113
 * a main title with description, and 114 a block of title, text, optional link and image. Each
 * branch casts item.value to the model it expects and hides empty parts with setGone or
 * setViewHidden. Image views are sized from the screen width times the model's aspectRatio before
 * loading, and those widths match the side insets ExperienceItemDecoration gives each type.
 */
package com.sydenex.owner.view.experience.adapter

import android.graphics.Color
import android.widget.ImageView
import experience.click.ExperienceLinkClickListener
import app.util.StringUtils
import app.core.util.dpToPxFromInt
import app.core.util.dpToPxFromSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydenex.model.AdapterBean
import com.sydenex.owner.R
import com.sydenex.owner.view.experience.model.ExperienceDetailModel
import com.sydenex.view.widget.image.RatioImageView
import java.util.ArrayList

/**
 * 经验详情页适配器
 */
class ExperienceDetailAdapter :BaseMultiItemQuickAdapter<AdapterBean<*>, BaseViewHolder>(ArrayList() ){
    /**
     * Read once when the adapter is built, so later changes in screen width do not change the
     * computed image sizes.
     */
    private val screenWidth =StringUtils.getScreenWidth()//屏幕宽度
    private val spacing12dp= dpToPxFromSource(12F)//12dp
    init {
        addItemType(112, R.layout.item_experience_detail)
        addItemType(113, R.layout.item_experience_detail_title)
        addItemType(114, R.layout.item_experience_detail_text)
    }
    companion object{
        const val defaultType=0
    }
    //适配器表格视图
    override fun convert(helper: BaseViewHolder, item: AdapterBean<*>) {
        // Type 114 items must hold ExperienceDetailModel.GraphicBean, and types 112 and 113
        // ExperienceDetailModel; any other value throws ClassCastException. Types not listed fall
        // through with nothing bound.
        val viewType = helper.itemViewType
        when(viewType){
            113 ->{//首行标题+内容
                val model = item.value as ExperienceDetailModel
                val titleGone=model.title==null||model.title?.length==0//未显示标题内容
                val textGone=model.content==null||model.content?.length==0//未显示描述内容
                helper.setGone(R.id.textMainTitle,titleGone)//显示标题
                helper.setText(R.id.textMainTitle,model.title)//显示标题内容
                helper.setGone(R.id.textTitleDescribe,textGone)//显示描述整行
                helper.setText(R.id.textTitleDescribe,model.content)//显示描述内容
            }
            112 ->{//头部图片
                val model = item.value as ExperienceDetailModel
                val viewImage: RatioImageView? = helper.getView(R.id.imageTitle)
                //高宽参数
                val viewWidth = screenWidth //最大视图宽度
                // For example, a 1080 px width with aspectRatio 0.75 gives an 810 px tall header.
                val viewHeight = StringUtils.roundToInt(viewWidth *model.aspectRatio) //最大视图高度
                StringUtils.setViewSize(helper,R.id.imageTitle,viewWidth,viewHeight)//设置图片尺寸
                viewImage?.scaleType = ImageView.ScaleType.CENTER_CROP//裁剪显示
                val imageEmpty = model.image==null|| model.image?.length==0//图片地址是否为空
                StringUtils.setViewHidden(viewImage,imageEmpty)
                // Stops here when the layout has no imageTitle view, so nothing is loaded.
                if (viewImage == null)return
                viewImage.loadImage(model.image,viewWidth,viewHeight)
            }
            114 ->{//图片+标题+文本
                val model = item.value as ExperienceDetailModel.GraphicBean
                val titleGone=model.title==null||model.title?.length==0//未显示标题内容
                val textGone=model.content==null||model.content?.length==0//未显示描述内容
                helper.setGone(R.id.textContentTitle,titleGone)//显示标题整行
                helper.setText(R.id.textContentTitle,model.title)//显示标题内容
                helper.setGone(R.id.textContentDescribe,textGone)//显示描述整行
                helper.setText(R.id.textContentDescribe,model.content)//显示描述内容
                //绑定点击事件
                val linkString=model.url//链接
                // Without a link the description is drawn gray and no click listener is set on it.
                if (linkString==null||linkString.isEmpty() ){
                    //无链接地址时显示灰色
                    helper.setTextColor(R.id.textContentDescribe,Color.parseColor("#666666"))
                    StringUtils.setViewClickListener(helper,R.id.textContentDescribe,null)
                }else{
                    StringUtils.setViewClickListener(helper,R.id.textContentDescribe,ExperienceLinkClickListener(this,linkString))
                }
                //图片地址
                val imageString=model.image//图片地址
                val imageEmpty= imageString == null || imageString.isEmpty()//图片地址是否为空
                // The 19dp gap is added only when the title or the text is shown, so an image-only
                // block starts flush with the top of the row.
                val marginHeight= if (!titleGone || !textGone) dpToPxFromInt(19) else 0//图片上边距
                StringUtils.setTopMargin(helper,R.id.frameContentImage,marginHeight)
                helper.setGone(R.id.frameContentImage,imageEmpty)//是否显示图片
                val imageView: RatioImageView? = helper.getView(R.id.imageContentView)
                //高宽参数
                val viewWidth=screenWidth-spacing12dp*2//最大视图宽度
                val viewHeight=StringUtils.roundToInt(viewWidth *model.aspectRatio)//最大视图高度
                StringUtils.setViewSize(helper,R.id.imageContentView,viewWidth,viewHeight)//设置图片尺寸
                imageView?.scaleType = ImageView.ScaleType.CENTER_CROP//裁剪显示
                imageView?.loadImage(model.image,viewWidth,viewHeight)
            }
        }
    }
}
