package app.net.client.service;

import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.account.model.AddressBean;
import com.sydenex.owner.view.account.model.RegionBean;
import com.sydenex.owner.view.home.model.OpenCityModel;

import i.RequestBody;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import l.e0.Body;
import l.e0.POST;

public interface LocationService {
    @POST("address/save")
    Flowable<HttpResponse<AddressBean>> saveAddress(@Body RequestBody data);

    @POST("address/list")
    Flowable<HttpResponse<List<AddressBean>>> listAddresses(@Body RequestBody data);

    @POST("address/delete")
    Flowable<HttpResponse<Object>> deleteAddress(@Body RequestBody data);

    @POST("region/open-city")
    Flowable<HttpResponse<List<OpenCityModel>>> listOpenCities(@Body RequestBody data);

    @POST("region/list")
    Flowable<HttpResponse<List<RegionBean>>> listRegions(@Body RequestBody data);
}
