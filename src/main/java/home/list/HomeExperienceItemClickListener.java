/*
 * Opens the experience detail screen when an item in the fragment's home experience list is
 * tapped, passing that item's id and title as intent extras; the fragment's adapter field must
 * hold a HomeExperienceAdapter before any click arrives.
 */
package home.list;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sydenex.owner.view.experience.activity.ExperienceDetailActivity;
import com.sydenex.owner.view.home.adapter.HomeExperienceAdapter;
import com.sydenex.owner.view.home.fragment.HomeExperienceFragment;
import com.sydenex.owner.view.home.model.HomeExperience;

public final class HomeExperienceItemClickListener implements OnItemClickListener {
    public final HomeExperienceFragment fragment;

    public HomeExperienceItemClickListener(final HomeExperienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter,
                                  final View view,
                                  final int position) {
        // The adapter argument is ignored; the item is looked up by position in the fragment's own
        // adapter instead.
        HomeExperience item = ((HomeExperienceAdapter) fragment.adapter).getItem(position);
        // A null item starts no activity.
        if (item != null) {
            Intent intent = new Intent(fragment.context, ExperienceDetailActivity.class);
            intent.putExtra("EXPERIENCE_ID", item.getId());
            intent.putExtra("EXPERIENCE_NAME", item.getTitle());
            fragment.startActivity(intent);
        }
    }
}
