/*
 * Applies a three-column region picker selection to the address form. The picker reports one index
 * per column. The first index selects from options1Items, the second from the sub-list that the
 * first index picks, and the third from the sub-list picked by both. The three lists must
 * therefore stay nested in that shape. The three names are joined into the location field, and the
 * three ids are stored on the activity.
 */
package app.account.callback;

import android.view.View;
import android.widget.EditText;

import com.sydenex.owner.R;
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;
import com.sydenex.owner.view.account.model.RegionBean;

import java.util.List;

import app.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AddressOptionsSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {

    public final List options1Items;
    public final List options2Items;
    public final List options3Items;
    public final EditOrAddAddressActivity activity;

    public AddressOptionsSelectListener(List options1Items, List options2Items, List options3Items, EditOrAddAddressActivity activity) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int s1, int s2, int s3, View view) {
        RegionBean optionsBean1 = (RegionBean) options1Items.get(s1);
        // options2Items holds one list per first-column entry, and options3Items holds a list of
        // lists per entry. An index outside the chosen sub-list throws here.
        RegionBean optionsBean2 = (RegionBean) ((List) options2Items.get(s1)).get(s2);
        RegionBean optionsBean3 = (RegionBean) ((List) ((List) options3Items.get(s1)).get(s2)).get(s3);
        ((EditText) activity.findViewById(R.id.etLocation)).setText(optionsBean1.getName() + optionsBean2.getName() + optionsBean3.getName());
        // Only the ids reach provinceId, cityId and countyId. The names are concatenated with no
        // separator, so the three names A, B and C show as ABC.
        activity.provinceId = optionsBean1.getNameId();
        activity.cityId = optionsBean2.getNameId();
        activity.countyId = optionsBean3.getNameId();

        Logger.log(Intrinsics.stringPlus("option1>>>", optionsBean1));
        Logger.log(Intrinsics.stringPlus("option2>>>", optionsBean2));
        Logger.log(Intrinsics.stringPlus("option3>>>", optionsBean3));
    }
}
