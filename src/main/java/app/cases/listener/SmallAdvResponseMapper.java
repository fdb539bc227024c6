/*
 * Turns a small-advertisement detail response into the flat list of adapter items for that screen
 * and settles its page title. The chosen title is written to the activity, and a
 * SmallAdvTitleRunnable is posted to display it, not set inside apply. Rows are built from the
 * payload and its graphic entries.
 */
package app.cases.listener;

import android.view.ViewGroup;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.cases.activity.SmallAdvActivity;
import com.sydenex.owner.view.cases.model.AdvDetailModel;
import com.sydenex.owner.view.cases.model.AdvGraphicModel;

import app.util.StringUtils;


import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class SmallAdvResponseMapper implements Function<HttpResponse<AdvDetailModel>, List<AdapterBean<?>>> {
    public final SmallAdvActivity activity;

    public SmallAdvResponseMapper(SmallAdvActivity smallAdvActivity) {
        this.activity = smallAdvActivity;
    }

    @Override
    public final List<AdapterBean<?>> apply(HttpResponse<AdvDetailModel> obj) {
        SmallAdvActivity smallAdvActivity = this.activity;
        HttpResponse httpResponse = (HttpResponse) obj;
        ArrayList<AdapterBean<?>> arrayList = new ArrayList<>();
        // An unsuccessful response returns an empty list and changes neither the title field nor
        // the page title.
        if (StringUtils.isSuccessful(httpResponse)) {
            AdvDetailModel advDetailModel = (AdvDetailModel) httpResponse.getData();
            // Keep an existing title, otherwise take the model's one
            String title;
            if (StringUtils.isNotEmpty(smallAdvActivity.title)) {
                title = smallAdvActivity.title;
            } else if (advDetailModel != null) {
                title = advDetailModel.getTitle();
                if (title == null) {
                    title = "";
                }
            } else {
                title = "";
            }
            // Example: an activity title of null with a model title of "Spring" stores "Spring";
            // if both are missing, "" is stored and the runnable shows a blank title.
            smallAdvActivity.title = title;
            SmallAdvTitleRunnable smallAdvTitleRunnable = new SmallAdvTitleRunnable(smallAdvActivity);
            // Uses the content layout's queue when it exists and the activity's handler otherwise,
            // so the title update is posted in both cases.
            ViewGroup viewGroup = smallAdvActivity.contentLayout;
            if (viewGroup != null) {
                viewGroup.post(smallAdvTitleRunnable);
            } else {
                smallAdvActivity.uiHandler.post(smallAdvTitleRunnable);
            }
            // A null payload still counts as success, but it yields no rows.
            if (advDetailModel != null) {
                // Types 112 and 113 each wrap the whole model. Every AdvGraphicModel entry is then
                // added as type 114 with its zero-based index, so two entries give indexes 0 and 1
                // and four items in all.
                arrayList.add(new AdapterBean<>(112, advDetailModel));
                arrayList.add(new AdapterBean<>(113, advDetailModel));
                List<AdvGraphicModel> b2 = advDetailModel.getDetail();
                if (b2 != null) {
                    int i2 = 0;
                    for (AdvGraphicModel adapterBean : b2) {
                        arrayList.add(new AdapterBean<>(114, adapterBean, i2));
                        i2++;
                    }
                }
            }
        }
        return arrayList;
    }
}
