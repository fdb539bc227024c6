/*
 * Turns a case-detail network response into the flat list of adapter items the case detail screen
 * shows, and settles the page title along the way. The chosen title is written to the activity,
 * then a CaseDetailLoadRunnable is posted so the visible title is set later from a queued message,
 * not inside apply. Rows are built from the response payload.
 */
package app.cases.listener;

import android.view.ViewGroup;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.cases.activity.CaseDetailActivity;
import com.sydenex.owner.view.cases.model.CaseDetailModel;

import app.util.StringUtils;


import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CaseDetailResponseMapper implements Function<HttpResponse<CaseDetailModel>, List<AdapterBean<?>>> {
    public final CaseDetailActivity activity;

    public CaseDetailResponseMapper(CaseDetailActivity caseDetailActivity) {
        this.activity = caseDetailActivity;
    }

    @Override
    public final List<AdapterBean<?>> apply(HttpResponse<CaseDetailModel> obj) {
        CaseDetailActivity caseDetailActivity = this.activity;
        HttpResponse httpResponse = (HttpResponse) obj;
        ArrayList<AdapterBean<?>> arrayList = new ArrayList<>();
        // An unsuccessful response returns an empty list and leaves both the title field and the
        // page title untouched.
        if (StringUtils.isSuccessful(httpResponse)) {
            CaseDetailModel caseDetailModel = (CaseDetailModel) httpResponse.getData();
            // Keep an existing title, otherwise take the model's one
            String title;
            if (StringUtils.isNotEmpty(caseDetailActivity.title)) {
                title = caseDetailActivity.title;
            } else if (caseDetailModel != null) {
                title = caseDetailModel.getTitle();
                if (title == null) {
                    title = "";
                }
            } else {
                title = "";
            }
            // Example: an activity title of "" with a model title of null stores "", so the
            // runnable falls back to its default label; an activity title "A" stays "A" whatever
            // the model says.
            caseDetailActivity.title = title;
            CaseDetailLoadRunnable caseDetailLoadRunnable = new CaseDetailLoadRunnable(caseDetailActivity);
            // Posts through the content layout when it exists, otherwise through the activity's
            // handler, so the title update is queued either way.
            ViewGroup viewGroup = caseDetailActivity.contentLayout;
            if (viewGroup != null) {
                viewGroup.post(caseDetailLoadRunnable);
            } else {
                caseDetailActivity.uiHandler.post(caseDetailLoadRunnable);
            }
            // A null payload still counts as success, but it adds no rows.
            if (caseDetailModel != null) {
                // Types 112 and 113 both wrap the whole model. Each detail entry then becomes a
                // 114 item with its zero-based index, so three entries get indexes 0, 1 and 2,
                // making a list of five.
                arrayList.add(new AdapterBean<>(112, caseDetailModel));
                arrayList.add(new AdapterBean<>(113, caseDetailModel));
                List<CaseDetailModel.GraphicBean> b2 = caseDetailModel.getDetail();
                if (b2 != null) {
                    int i2 = 0;
                    for (CaseDetailModel.GraphicBean adapterBean : b2) {
                        arrayList.add(new AdapterBean<>(114, adapterBean, i2));
                        i2++;
                    }
                }
            }
        }
        return arrayList;
    }
}
