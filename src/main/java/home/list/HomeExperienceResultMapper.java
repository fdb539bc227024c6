/*
 * RxJava Function that unwraps the experience page result from the HTTP response. It returns the
 * data when StringUtils.isSuccessful accepts the response and null otherwise, so callers must
 * handle null both for failure and for a response that carries no data.
 */
package home.list;

import com.sydenex.model.CommonResult;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.home.model.HomeExperience;

import app.util.StringUtils;

import io.reactivex.rxjava3.functions.Function;

public final class HomeExperienceResultMapper implements Function<HttpResponse<CommonResult<HomeExperience>>,
        CommonResult<HomeExperience>> {
    public static final HomeExperienceResultMapper INSTANCE = new HomeExperienceResultMapper();
    @Override
    public final CommonResult<HomeExperience> apply(final HttpResponse<CommonResult<HomeExperience>> response) {
        return StringUtils.isSuccessful(response) ? response.getData() : null;
    }
}
