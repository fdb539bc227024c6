/*
 * RxJava Function that unwraps the case page result from the HTTP response. It returns the data
 * when StringUtils.isSuccessful accepts the response and null otherwise; a successful response
 * with null data also gives null.
 */
package home.list;

import com.sydenex.model.CommonResult;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.home.model.HomeCase;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

public final class HomeCaseResultMapper implements Function<HttpResponse<CommonResult<HomeCase>>, CommonResult<HomeCase>> {
    public static final HomeCaseResultMapper INSTANCE = new HomeCaseResultMapper();
    @Override
    public final CommonResult<HomeCase> apply(final HttpResponse<CommonResult<HomeCase>> response) {
        return StringUtils.isSuccessful(response) ? response.getData() : null;
    }
}
