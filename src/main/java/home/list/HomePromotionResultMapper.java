/*
 * RxJava Function that unwraps the promotion page result from the HTTP response. It returns the
 * data when StringUtils.isSuccessful accepts the response and null otherwise, including a
 * successful response whose data is null.
 */
package home.list;

import com.sydenex.model.CommonResult;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.home.model.HomePromotion;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

public final class HomePromotionResultMapper implements Function<HttpResponse<CommonResult<HomePromotion>>,
        CommonResult<HomePromotion>>{
    public static final HomePromotionResultMapper INSTANCE = new HomePromotionResultMapper();
    @Override
    public final CommonResult<HomePromotion> apply(final HttpResponse<CommonResult<HomePromotion>> response) {
        return StringUtils.isSuccessful(response) ? response.getData() : null;
    }
}
