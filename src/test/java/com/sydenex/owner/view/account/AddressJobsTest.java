/*
 * Drives the address screens against TestBackend after logging in. Tests open AddressListActivity,
 * capture the intents it starts for a result, run EditOrAddAddressActivity with those intents, and
 * hand its result back through receiveResult so the list reloads. List contents are read from the
 * AddressListAdapter, and the first row is tapped after a manual layout of the RecyclerView. The
 * region picker's NumberPicker wheels are found by walking the view tree. editAnAddress resets
 * TestBackend both before and after its rename.
 */
package com.sydenex.owner.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.client.ApiClient;

import com.sydenex.owner.R;
import com.sydenex.owner.data.remote.model.RequestParam;
import com.sydenex.owner.view.account.activity.AddressListActivity;
import com.sydenex.owner.view.account.activity.EditOrAddAddressActivity;
import com.sydenex.owner.view.account.adapter.AddressListAdapter;
import com.sydenex.owner.view.account.model.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import testutil.TestBackend;

/** Address list, add with the region picker, default flag, pick for checkout, delete with confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends AccountTestBase {

    @Test
    public void addAnAddressWithTheRegionPickerAndListIt() {
        TestBackend.login();
        AddressListActivity list = open(AddressListActivity.class);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.common_menu_add));
        // The same intent is passed to receiveResult later, so the list matches the result to this
        // request.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;

        EditOrAddAddressActivity edit = open(EditOrAddAddressActivity.class, add);
        type(edit, R.id.etUserName, "李四");
        type(edit, R.id.etPhoneNumber, "13800000000");
        type(edit, R.id.etVillageName, "阳光小区");
        type(edit, R.id.etBuildingNo, "3栋501");
        type(edit, R.id.etHousingArea, "89");
        click(edit, R.id.etLocation);
        // The region picker's confirm button appears in the screen's views only after the location
        // field is tapped, so the test waits for it.
        TestBackend.await(() -> edit.findViewById(R.id.btn_submit) != null);
        // Fills the array with the NumberPickers in tree order; the array has room for three.
        NumberPicker[] wheels = wheels(edit.getWindow().getDecorView(), new NumberPicker[3], new int[1]);
        wheels[0].setValue(1);
        // setValue does not call the change listener, so the test calls it by hand with 0 to 1 to
        // let the screen react as it would to a user scroll.
        shadowOf(wheels[0]).getOnValueChangeListener().onValueChange(wheels[0], 0, 1);
        click(edit, R.id.btn_submit);
        // Moving the first wheel to index 1 with the others left alone yields this province, city
        // and district text.
        assertEquals("广东省广州市荔湾区", ((EditText) edit.findViewById(R.id.etLocation)).getText().toString());
        click(edit, R.id.switchDefaultAddress);
        assertTrue(edit.findViewById(R.id.tvSaveAddress).isEnabled());
        click(edit, R.id.tvSaveAddress);
        TestBackend.await(edit::isFinishing);
        AddressBean saved = shadowOf(edit).getResultIntent().getParcelableExtra("ADDRESS_INFO");
        // The saved address carries the city id of the picked region, and the default flag set by
        // the switch above.
        assertEquals("440100", saved.getCityId());
        assertTrue(saved.isDefault());

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Waits until the reloaded list holds the new address's id.
        TestBackend.await(() -> rows(list) > 0 && contains(list, saved.getId()));
    }

    @Test
    public void pickAnAddressForCheckout() {
        TestBackend.login();
        // SELECT_MODE makes a row tap return that address to the caller instead of opening it for
        // editing.
        AddressListActivity list = open(AddressListActivity.class, new Intent().putExtra("SELECT_MODE", true));
        TestBackend.await(() -> rows(list) > 0);
        RecyclerView recycler = list.recyclerView;
        // Without a layout pass the RecyclerView has no child rows, and getChildAt(0) would be
        // null.
        layout(recycler);
        recycler.getChildAt(0).findViewById(R.id.addressLayout).performClick();
        assertTrue(list.isFinishing());
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("ADDRESS_INFO");
        // The returned address is the adapter's first item, the row that was tapped.
        assertEquals(((AddressListAdapter) list.adapter).getItem(0).getId(), picked.getId());
    }

    @Test
    public void deleteAnAddressAfterConfirming() {
        TestBackend.login();
        // An address is created through the API first, so the list has at least one row to delete.
        ApiClient.getLocationService().saveAddress(new RequestParam().put("address_id", "").put("full_name", "王五")
                .put("phone", "13800000000").put("province_id", "110000").put("city_id", "110100").put("county_id", "110101")
                .put("village_name", "小区").put("house_no", "1号").put("house_area", "60").put("is_default", "0")
                .createRequestBody()).blockingFirst();
        AddressListActivity list = open(AddressListActivity.class);
        TestBackend.await(() -> rows(list) > 0);
        int before = rows(list);
        String id = ((AddressListAdapter) list.adapter).getItem(0).getId();
        layout(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(R.id.deleteAddressText).performClick();
        // Idling lets the confirmation dialog fragment be added before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = null;
        // The PromptDialog is found among the list's fragments and its view is read for the
        // message and confirm button.
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof com.sydenex.view.dialog.PromptDialog) dialog = f.requireView();
        assertEquals("你确定要删除地址吗？", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        TestBackend.await(() -> !contains(list, id));
        // Exactly one row is gone, the one whose id was captured before the delete.
        assertEquals(before - 1, rows(list));
    }

    @Test
    public void editAnAddressFromTheListOrItsEditButton() {
        TestBackend.reset();
        TestBackend.login();
        AddressListActivity list = open(AddressListActivity.class);
        TestBackend.await(() -> rows(list) > 0);
        int before = rows(list);
        AddressBean first = ((AddressListAdapter) list.adapter).getItem(0);
        layout(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(R.id.addressLayout).performClick();
        Intent fromRow = shadowOf(list).getNextStartedActivityForResult().intent;
        // A row tap opens the address for editing, with OPERATE_TYPE true and the row's address
        // attached.
        assertTrue(fromRow.getBooleanExtra("OPERATE_TYPE", false));
        assertEquals(first.getId(), ((AddressBean) fromRow.getParcelableExtra("ADDRESS_INFO")).getId());

        list.recyclerView.getChildAt(0).findViewById(R.id.editDefaultText).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        EditOrAddAddressActivity screen = open(EditOrAddAddressActivity.class, edit);
        assertEquals(first.getFullName(), ((EditText) screen.findViewById(R.id.etUserName)).getText().toString());
        type(screen, R.id.etUserName, "赵六");
        click(screen, R.id.tvSaveAddress);
        TestBackend.await(screen::isFinishing);
        assertEquals(first.getId(), ((AddressBean) shadowOf(screen).getResultIntent().getParcelableExtra("ADDRESS_INFO")).getId());

        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        TestBackend.await(() -> "赵六".equals(((AddressListAdapter) list.adapter).getItem(0).getFullName()));
        // The count is unchanged, so saving an edited address replaced the row rather than adding
        // one.
        assertEquals(before, rows(list));
        TestBackend.reset();
    }

    /**
     * n[0] is the next free slot, shared across the recursion; a fourth NumberPicker would
     * overflow the three-slot array.
     */
    private static NumberPicker[] wheels(View view, NumberPicker[] out, int[] n) {
        if (view instanceof NumberPicker) out[n[0]++] = (NumberPicker) view;
        else if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                wheels(((android.view.ViewGroup) view).getChildAt(i), out, n);
        return out;
    }

    private static int rows(AddressListActivity list) {
        return ((AddressListAdapter) list.adapter).getData().size();
    }

    private static boolean contains(AddressListActivity list, String id) {
        // Compares ids only.
        for (AddressBean a : ((AddressListAdapter) list.adapter).getData()) if (id.equals(a.getId())) return true;
        return false;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Same fixed 1080 by 1920 size that open gives the window.
        view.layout(0, 0, 1080, 1920);
    }
}
