package app.net.client.service

import com.sydenex.network.model.HttpResponse
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.account.model.RegionBean
import com.sydenex.owner.view.home.model.OpenCityModel
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationService {

    @POST("address/save")
    fun saveAddress(@Body param: RequestBody): Flowable<HttpResponse<AddressBean>>

    @POST("address/list")
    fun getAddressList(@Body data: RequestBody): Flowable<HttpResponse<List<AddressBean>>>

    @POST("address/delete")
    fun deleteAddress(@Body data: RequestBody): Flowable<HttpResponse<Any>>

    @POST("region/open-city")
    fun getCityList(@Body data: RequestBody): Flowable<HttpResponse<List<OpenCityModel>>>

    @POST("region/list")
    fun getRegions(@Body param: RequestBody): Flowable<HttpResponse<List<RegionBean>>>
}
