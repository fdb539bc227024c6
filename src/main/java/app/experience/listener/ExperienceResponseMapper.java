/*
 * Turns an experience-detail network response into the flat list of adapter items the experience
 * detail screen displays, and settles the page title. The title chosen here is stored on the
 * activity, then an ExperienceTitleRunnable is posted to show it, falling back to its own default
 * label when the stored value is empty. Rows come from the payload and its detail entries.
 */
package app.experience.listener;

import android.view.ViewGroup;

import com.sydenex.model.AdapterBean;
import com.sydenex.network.model.HttpResponse;
import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;
import com.sydenex.owner.view.experience.model.ExperienceDetailModel;

import app.util.StringUtils;


import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ExperienceResponseMapper implements Function<HttpResponse<ExperienceDetailModel>, List<AdapterBean<?>>> {
    public final ExperienceDetailActivity activity;

    public ExperienceResponseMapper(ExperienceDetailActivity experienceDetailActivity) {
        this.activity = experienceDetailActivity;
    }

    @Override
    public final List<AdapterBean<?>> apply(HttpResponse<ExperienceDetailModel> obj) {
        ExperienceDetailActivity experienceDetailActivity = this.activity;
        HttpResponse httpResponse = (HttpResponse) obj;
        ArrayList<AdapterBean<?>> arrayList = new ArrayList<>();
        // Anything but a successful response gives an empty list and leaves the title field and
        // page title as they were.
        if (StringUtils.isSuccessful(httpResponse)) {
            ExperienceDetailModel experienceDetailModel = (ExperienceDetailModel) httpResponse.getData();
            // Keep an existing title, otherwise take the model's one
            String title;
            // An activity title that is already set wins over the response, so a title passed in
            // before loading survives a reload.
            if (StringUtils.isNotEmpty(experienceDetailActivity.title)) {
                title = experienceDetailActivity.title;
            } else if (experienceDetailModel != null) {
                title = experienceDetailModel.getTitle();
                if (title == null) {
                    title = "";
                }
            } else {
                title = "";
            }
            // Example: an activity title of "" with a model title of null stores "", and the
            // runnable then shows its fixed default label.
            experienceDetailActivity.title = title;
            ExperienceTitleRunnable experienceTitleRunnable = new ExperienceTitleRunnable(experienceDetailActivity);
            // Posts through the content layout if it is present and through the activity's handler
            // if not, so the update is queued in both cases.
            ViewGroup viewGroup = experienceDetailActivity.contentLayout;
            if (viewGroup != null) {
                viewGroup.post(experienceTitleRunnable);
            } else {
                experienceDetailActivity.uiHandler.post(experienceTitleRunnable);
            }
            // A successful response with a null payload produces no rows.
            if (experienceDetailModel != null) {
                // Types 112 and 113 both carry the whole model. Each GraphicBean then follows as
                // type 114 with its zero-based index, so an empty detail list leaves just these
                // two items.
                arrayList.add(new AdapterBean<>(112, experienceDetailModel));
                arrayList.add(new AdapterBean<>(113, experienceDetailModel));
                List<ExperienceDetailModel.GraphicBean> b2 = experienceDetailModel.getDetail();
                if (b2 != null) {
                    int i2 = 0;
                    for (ExperienceDetailModel.GraphicBean adapterBean : b2) {
                        arrayList.add(new AdapterBean<>(114, adapterBean, i2));
                        i2++;
                    }
                }
            }
        }
        return arrayList;
    }
}
