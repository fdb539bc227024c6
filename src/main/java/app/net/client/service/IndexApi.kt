/*
 * Declares the Retrofit POST endpoints behind the home screen and its detail pages: promotions,
 * banners, experiences, cases, search, ad detail and the version check. Each method takes a
 * RequestBody that the caller builds and returns a Flowable of HttpResponse. The list-style calls
 * (promotions, experiences, cases and search) wrap their item type in CommonResult. Banners come
 * back as one HomeBannerResponse, and each detail call returns a single model.
 */
package app.net.client.service

import com.sydenex.model.CommonResult
import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.cases.model.AdvDetailModel
import com.sydenex.owner.view.cases.model.CaseDetailModel
import com.sydenex.owner.view.experience.model.ExperienceDetailModel
import com.sydenex.owner.view.home.model.HomeBannerResponse
import com.sydenex.owner.view.home.model.HomeCase
import com.sydenex.owner.view.home.model.HomeExperience
import com.sydenex.owner.view.home.model.HomePromotion
import com.sydenex.owner.view.product.model.ProductBean
import com.sydenex.owner.view.settings.model.VersionBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves each one relative to the base URL the
 * client is built with. The VersionBean reply from checkVersion is the type that
 * VersionCheckObserver consumes.
 */
interface IndexApi {

	/**
	 * 优惠列表
	 */
	@POST("index/promotion")
	fun getPromotionList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<HomePromotion>>>

	/**
	 * banner
	 */
	@POST("index/advlist")
	fun getBannerList(@Body body: RequestBody): Flowable<HttpResponse<HomeBannerResponse>>

	/**
	 * 体验列表
	 */
	@POST("index/experience")
	fun getExperienceList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<HomeExperience>>>

	/**
	 * 案例列表
	 */
	@POST("index/case")
	fun getCaseList(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<HomeCase>>>

	/**
	 * 案例详情
	 */
	@POST("index/case-detail")
	fun getCaseDetail(@Body body: RequestBody): Flowable<HttpResponse<CaseDetailModel>>

	/**
	 * 检查更新
	 */
	@POST("index/check-version")
	fun checkVersion(@Body body: RequestBody): Flowable<HttpResponse<VersionBean>>

	/**
	 * 体验详情
	 */
	@POST("index/experience-detail")
	fun getExperienceDetail(@Body body: RequestBody): Flowable<HttpResponse<ExperienceDetailModel>>

	/**
	 * 商品搜索
	 */
	@POST("index/search")
	fun search(@Body body: RequestBody): Flowable<HttpResponse<CommonResult<ProductBean>>>

	/**
	 * 广告位详情
	 */
	@POST("index/adv-detail")
	fun getAdvDetail(@Body body: RequestBody): Flowable<HttpResponse<AdvDetailModel>>
}
