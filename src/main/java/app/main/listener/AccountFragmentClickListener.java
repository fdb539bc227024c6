/*
 * Routes taps on the account screen to navigation methods of the given AccountFragment, picking
 * the target by the clicked view's resource id. Most entries go straight to a screen through
 * openActivity. The profile header and the MyLoveHome entry first check StringUtils.isLoggedIn()
 * and open LoginActivity when it returns false. The goods order labels and the service order
 * labels each pass a fixed int to openOrderList or openServiceOrderList, which decide what that
 * value means. Ids with no case here fall to the default branch and do nothing.
 */
package app.main.listener;

import android.view.View;

import com.sydenex.owner.R;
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
    /**
     * Every branch calls into this fragment, so it must be non-null whenever a click can arrive.
     */
    public final AccountFragment fragment;

    public AccountFragmentClickListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // A null view has no id to switch on, so the click is dropped instead of throwing.
        if (view == null) {
            return;
        }
        // Dispatch by the clicked view's resource id
        switch (view.getId()) {
            case R.id.ivSettings:
                fragment.openActivity(SettingsActivity.class);
                break;
            // Avatar and nickname share one branch, so both go through the same login check.
            case R.id.ivAvatar:
            case R.id.tvNickName:
                if (StringUtils.isLoggedIn()) {
                    fragment.openActivity(EditProfileActivity.class);
                } else {
                    fragment.openActivity(LoginActivity.class);
                }
                break;
            case R.id.llFollowers:
                fragment.openActivity(FollowerActivity.class);
                break;
            case R.id.llFavorites:
                fragment.openActivity(FavoritesActivity.class);
                break;
            case R.id.tvAddressLabel:
                fragment.openActivity(AddressListActivity.class);
                break;
            // Each goods order label has its own value, and the values are not in the order of
            // these cases: the payment label passes 1 and the refund label passes 7. Keep each
            // label with its value when reordering or adding cases.
            case R.id.tvAllOrderLabel:
                fragment.openOrderList(0);
                break;
            case R.id.tvRefundAfterSales:
                fragment.openOrderList(7);
                break;
            case R.id.tvWaitingForEvaluationOrder:
                fragment.openOrderList(5);
                break;
            case R.id.tvWaitingForDeliveryOrder:
                fragment.openOrderList(3);
                break;
            case R.id.tvWaitingForShipmentOrder:
                fragment.openOrderList(2);
                break;
            case R.id.tvWaitingForPaymentOrder:
                fragment.openOrderList(1);
                break;
            case R.id.tvMyLoveHome:
                if (StringUtils.isLoggedIn()) {
                    fragment.openActivity(MyLoveHomeActivity.class);
                } else {
                    fragment.openActivity(LoginActivity.class);
                }
                break;
            case R.id.tvRecommendDecoration:
                fragment.openActivity(RecommendedDecorationActivity.class);
                break;
            // Service order labels use a separate run of values, 0 through 5, passed to
            // openServiceOrderList rather than openOrderList.
            case R.id.tvAllServiceOrderLabel:
                fragment.openServiceOrderList(0);
                break;
            case R.id.tvServiceOrderWaitingForPayment:
                fragment.openServiceOrderList(1);
                break;
            case R.id.tvOrderServiceIng:
                fragment.openServiceOrderList(2);
                break;
            case R.id.tvServiceOrderAcceptance:
                fragment.openServiceOrderList(3);
                break;
            case R.id.tvServiceOrderReview:
                fragment.openServiceOrderList(4);
                break;
            case R.id.tvServiceOrderFinished:
                fragment.openServiceOrderList(5);
                break;
            default:
                break;
        }
    }
}
