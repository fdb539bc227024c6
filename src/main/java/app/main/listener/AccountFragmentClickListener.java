package app.main.listener;

import android.view.View;

import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.view.account.activity.EditProfileActivity;
import com.sydenex.owner.view.account.activity.FavoritesActivity;
import com.sydenex.owner.view.account.activity.FollowerActivity;
import com.sydenex.owner.view.account.activity.LoginActivity;
import com.sydenex.owner.view.account.activity.MyLoveHomeActivity;
import com.sydenex.owner.view.account.activity.RecommendedDecorationActivity;
import com.sydenex.owner.view.main.AccountFragment;
import com.sydenex.owner.view.settings.activity.SettingsActivity;

import app.util.StringUtils;

public final class AccountFragmentClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountFragmentClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (view == null) {
            return;
        }
        // Dispatch by the clicked view's resource id
        switch (view.getId()) {
            case 2131296667:
                fragment.openActivity(SettingsActivity.class);
                break;
            case 2131296647:
            case 2131297209:
                if (StringUtils.isLoggedIn()) {
                    fragment.openActivity(EditProfileActivity.class);
                } else {
                    fragment.openActivity(LoginActivity.class);
                }
                break;
            case 2131296737:
                fragment.openActivity(FollowerActivity.class);
                break;
            case 2131296735:
                fragment.openActivity(FavoritesActivity.class);
                break;
            case 2131297127:
                fragment.openActivity(AddressListActivity.class);
                break;
            case 2131297129:
                fragment.openOrderList(0);
                break;
            case 2131297257:
                fragment.openOrderList(7);
                break;
            case 2131297314:
                fragment.openOrderList(5);
                break;
            case 2131297313:
                fragment.openOrderList(3);
                break;
            case 2131297316:
                fragment.openOrderList(2);
                break;
            case 2131297315:
                fragment.openOrderList(1);
                break;
            case 2131297199:
                if (StringUtils.isLoggedIn()) {
                    fragment.openActivity(MyLoveHomeActivity.class);
                } else {
                    fragment.openActivity(LoginActivity.class);
                }
                break;
            case 2131297255:
                fragment.openActivity(RecommendedDecorationActivity.class);
                break;
            case 2131297130:
                fragment.openServiceOrderList(0);
                break;
            case 2131297277:
                fragment.openServiceOrderList(1);
                break;
            case 2131297221:
                fragment.openServiceOrderList(2);
                break;
            case 2131297274:
                fragment.openServiceOrderList(3);
                break;
            case 2131297276:
                fragment.openServiceOrderList(4);
                break;
            case 2131297275:
                fragment.openServiceOrderList(5);
                break;
            default:
                break;
        }
    }
}
