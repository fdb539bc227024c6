/*
 * Lets the user create or edit an owner's address, with fields for name, phone, region, village,
 * building number and housing area. onCreate reads an edit flag and an optional AddressBean from
 * the intent bundle, fills the fields and region ids, then attaches watchers that refresh the save
 * button and validators that toast on bad input. Tapping the location field fetches the region
 * tree on first use, handing the response to RegionListObserver; showCityPicker caches the three
 * region lists and opens a linked picker. Tapping save runs the check methods and posts every
 * field plus the three region ids to saveAddress, with SaveAddressObserver handling the reply.
 */
package com.sydenex.owner.view.account.activity

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.account.callback.AddressCheckChangeListener
import app.account.callback.AddressOptionsSelectListener
import app.account.callback.AddressPopupViewListener
import app.account.callback.AddressRefreshCallback
import app.account.callback.RegionListObserver
import app.account.callback.SaveAddressObserver
import app.net.client.ApiClient
import app.network.LifecycleScopes
import app.toast.AppToast
import app.util.StringUtils

import com.sydenex.owner.R
import com.sydenex.owner.data.remote.model.RequestParam
import com.sydenex.owner.view.account.model.AddressBean
import com.sydenex.owner.view.account.model.RegionBean
import com.sydenex.view.base.activity.ToolbarActivity
import com.sydenex.view.widget.compoundtext.ClearAppCompatEditText

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 编辑地址与创建地址
 */
class EditOrAddAddressActivity : ToolbarActivity() {

    /**
     * Set from the OPERATE_TYPE extra; in this class it only chooses the toolbar title, and
     * prefilling depends on address instead.
     */
    var isEditMode = false
    /**
     * Address passed under ADDRESS_INFO; when null the form starts empty and both requests send an
     * empty address_id.
     */
    var address: AddressBean? = null
    /**
     * Region ids sent on save, prefilled from address; public fields, so other classes handed this
     * activity can write them, and they are passed to RequestParam as they stand, possibly null.
     */
    @JvmField
    var provinceId: String? = null
    @JvmField
    var cityId: String? = null
    @JvmField
    var countyId: String? = null
    /**
     * Replaced by a new picker on every showCityPicker call.
     */
    @JvmField
    var regionPicker: OptionsPickerView<RegionBean>? = null

    /**
     * Cached region tree in the picker library's linked layout: cities[i] holds the cities of
     * provinces[i], and counties[i][j] the counties of cities[i][j]. These start empty, which is
     * what makes the first location tap go to the server.
     */
    var provinces: List<RegionBean> = mutableListOf()
    var cities: List<List<RegionBean>> = mutableListOf()
    var counties: List<List<List<RegionBean>>> = mutableListOf()

    override fun getContentLayoutRes() = R.layout.owner_activity_edit_or_add_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intentBundle
        isEditMode = bundle.getBoolean(OPERATE_TYPE)
        address = bundle.getParcelable(ADDRESS_INFO)
        val title = if (isEditMode) "编辑地址" else "添加地址"
        updateTitle(title)
        // Not focusable, so the region can't be typed; its text comes only from the prefill or the
        // picker, while clicks still reach onViewClick.
        findViewById<EditText>(R.id.etLocation).isFocusable = false
        if (address != null) {
            findViewById<ClearAppCompatEditText>(R.id.etUserName).setText(address?.fullName)
            findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber).setText(address?.phone)
            // Names are joined without separators and a missing part becomes empty, e.g. province
            // "A", city null, county "C" gives "AC".
            val location = "${address?.provinceName ?: ""}${address?.cityName ?: ""}${address?.countyName ?: ""}"
            findViewById<EditText>(R.id.etLocation).setText(location)
            findViewById<ClearAppCompatEditText>(R.id.etVillageName)
                .setText(address?.villageName)
            findViewById<ClearAppCompatEditText>(R.id.etBuildingNo)
                .setText(address?.houseNo)
            findViewById<ClearAppCompatEditText>(R.id.etHousingArea)
                .setText(address?.houseArea)
            provinceId = address?.provinceId
            cityId = address?.cityId
            countyId = address?.countyId
            // Runs before the text watchers are attached, so the setText calls above do not
            // trigger them and the button state must be set by hand here.
            updateSaveButtonState()
        }
        // Numeric keyboard with a decimal point, allowing values such as 88.5.
        findViewById<ClearAppCompatEditText>(R.id.etHousingArea).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Each field gets its own AddressRefreshCallback bound to this activity.
        StringUtils.addTextWatcher(
            findViewById<ClearAppCompatEditText>(R.id.etUserName),
            AddressRefreshCallback(this)
        )
        StringUtils.addTextWatcher(
            findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber),
            AddressRefreshCallback(this)
        )
        StringUtils.addTextWatcher(
            findViewById<EditText>(R.id.etLocation),
            AddressRefreshCallback(this)
        )
        StringUtils.addTextWatcher(
            findViewById<ClearAppCompatEditText>(R.id.etVillageName),
            AddressRefreshCallback(this)
        )
        StringUtils.addTextWatcher(
            findViewById<ClearAppCompatEditText>(R.id.etBuildingNo),
            AddressRefreshCallback(this)
        )
        StringUtils.addTextWatcher(
            findViewById<ClearAppCompatEditText>(R.id.etHousingArea),
            AddressRefreshCallback(this)
        )
        // Each field is paired with its check method; these return true when the field is invalid,
        // after showing a toast.
        StringUtils.addValidation(
            findViewById<ClearAppCompatEditText>(R.id.etUserName),
            this::checkUserName
        )
        StringUtils.addValidation(
            findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber),
            this::checkPhoneNumber
        )
        StringUtils.addValidation(findViewById<EditText>(R.id.etLocation), this::checkLocation)
        StringUtils.addValidation(
            findViewById<ClearAppCompatEditText>(R.id.etVillageName),
            this::checkVillageName
        )
        StringUtils.addValidation(
            findViewById<ClearAppCompatEditText>(R.id.etBuildingNo),
            this::checkBuildingNo
        )
        StringUtils.addValidation(
            findViewById<ClearAppCompatEditText>(R.id.etHousingArea),
            this::checkHousingArea
        )
        // Safe call, so a layout without the switch simply gets no listener.
        findViewById<SwitchCompat>(R.id.switchDefaultAddress)
            ?.setOnCheckedChangeListener(AddressCheckChangeListener(this))
        // Save and location taps share onViewClick, which dispatches on the view id.
        StringUtils.setClickListener(findViewById<TextView>(R.id.tvSaveAddress), this::onViewClick)
        StringUtils.setClickListener(findViewById<EditText>(R.id.etLocation), this::onViewClick)
    }

    /**
     * Returns true on error: an empty value toasts first, and only a non-empty value is tested
     * with isPhoneValid, so the user sees one message at a time.
     */
    fun checkPhoneNumber(): Boolean {
        val phoneNumber = StringUtils.getTrimmedText(
            this@EditOrAddAddressActivity,
            findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber)
        )
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入手机号码！")
            return true
        } else if (!StringUtils.isPhoneValid(phoneNumber)) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入正确的手机号码！")
            return true
        }
        return false
    }

    /**
     * Only checks that a region text is present; it does not look at the region ids.
     */
    fun checkLocation(): Boolean {
        val location =
            StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<EditText>(R.id.etLocation))
        if (location == null || location.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请选择地市-区县！")
            return true
        }
        return false
    }

    /**
     * Like the other single-field checks, trimming happens first, so a name of only spaces counts
     * as empty.
     */
    fun checkUserName(): Boolean {
        val userName = StringUtils.getTrimmedText(
            this@EditOrAddAddressActivity,
            findViewById<ClearAppCompatEditText>(R.id.etUserName)
        )
        if (userName == null || userName.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入业主名！")
            return true
        }
        return false
    }

    /**
     * True and a toast when the trimmed village name is empty.
     */
    fun checkVillageName(): Boolean {
        val villageName = StringUtils.getTrimmedText(
            this@EditOrAddAddressActivity,
            findViewById<ClearAppCompatEditText>(R.id.etVillageName)
        )
        if (villageName == null || villageName.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入小区名！")
            return true
        }
        return false
    }

    /**
     * True and a toast when the trimmed building number is empty.
     */
    fun checkBuildingNo(): Boolean {
        val buildingNo = StringUtils.getTrimmedText(
            this@EditOrAddAddressActivity,
            findViewById<ClearAppCompatEditText>(R.id.etBuildingNo)
        )
        if (buildingNo == null || buildingNo.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入楼盘号！")
            return true
        }
        return false
    }

    /**
     * Presence only; the number format comes from the input type set in onCreate.
     */
    fun checkHousingArea(): Boolean {
        val housingArea = StringUtils.getTrimmedText(
            this@EditOrAddAddressActivity,
            findViewById<ClearAppCompatEditText>(R.id.etHousingArea)
        )
        if (housingArea == null || housingArea.isEmpty()) {
            AppToast.showMessage(this@EditOrAddAddressActivity, "请输入房屋面积！")
            return true
        }
        return false
    }

    /**
     * Enables save only when all six trimmed fields are non-empty; the && chain stops at the first
     * empty field. Phone format is not checked here, only on save, so the button can be enabled
     * for an invalid number.
     */
    fun updateSaveButtonState() {
        findViewById<TextView>(R.id.tvSaveAddress)?.let {
            it.isEnabled = StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<ClearAppCompatEditText>(R.id.etUserName)
                )
            ) && StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber)
                )
            ) && StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<EditText>(R.id.etLocation)
                )
            ) && StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<ClearAppCompatEditText>(R.id.etVillageName)
                )
            ) && StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<ClearAppCompatEditText>(R.id.etBuildingNo)
                )
            ) && StringUtils.isNotEmpty(
                this@EditOrAddAddressActivity,
                StringUtils.getTrimmedText(
                    this@EditOrAddAddressActivity,
                    findViewById<ClearAppCompatEditText>(R.id.etHousingArea)
                )
            )
        }
    }

    fun showCityPicker(
        provinces: List<RegionBean>,
        cities: List<List<RegionBean>>,
        counties: List<List<List<RegionBean>>>
    ) {
        // Stored before the picker is built, so later location taps find non-empty lists and skip
        // the network.
        this@EditOrAddAddressActivity.provinces = provinces
        this@EditOrAddAddressActivity.cities = cities
        this@EditOrAddAddressActivity.counties = counties
        // The picker is attached to the window's decor view, which is cast to FrameLayout.
        val contentView = window.decorView as FrameLayout
        // The selection listener receives the same three lists and this activity.
        val listener = AddressOptionsSelectListener(
            this@EditOrAddAddressActivity.provinces,
            this@EditOrAddAddressActivity.cities,
            this@EditOrAddAddressActivity.counties,
            this@EditOrAddAddressActivity
        )
        val view = R.layout.owner_layout_pick_city
        // picker options, filled field by field
        val builder = PickerOptions(1)
        builder.run {
            optionsSelectListener = listener
            context = this@EditOrAddAddressActivity
            textContentTitle = "城市选择"
            dividerColor = Color.BLACK
            textColorCenter = Color.BLACK
            textSizeContent = 20
            customListener = AddressPopupViewListener(this@EditOrAddAddressActivity)
            layoutRes = view
            decorView = contentView
        }
        // A fresh picker is built on each call, replacing any earlier reference.
        regionPicker = OptionsPickerView(builder)
        // Passing all three levels makes the city and county wheels follow the chosen province and
        // city.
        regionPicker?.setPicker(this@EditOrAddAddressActivity.provinces, this@EditOrAddAddressActivity.cities, this@EditOrAddAddressActivity.counties)
        regionPicker?.show()
    }

    fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.etLocation -> {
                StringUtils.hideKeyboard(this@EditOrAddAddressActivity, view)
                // The fetch runs if any one of the three lists is empty; address_id is empty when
                // adding a new address.
                if (provinces.isEmpty() || cities.isEmpty() || counties.isEmpty()) {
                    ApiClient.getLocationService().getRegions(
                        param = RequestParam().apply { put("address_id", address?.id ?: "") }.createRequestBody()
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(LifecycleScopes.autoDispose(this@EditOrAddAddressActivity))
                        .subscribe(RegionListObserver(this@EditOrAddAddressActivity))
                    // The picker is not opened on this path; the request runs on the io scheduler,
                    // delivers on the main thread and is disposed with the activity lifecycle.
                    return
                }
                showCityPicker(provinces, cities, counties)
            }

            R.id.tvSaveAddress -> {
                StringUtils.hideKeyboard(this@EditOrAddAddressActivity, view)
                // Checks run in the order phone, location, name, village, building, area, which
                // differs from the form's order; short-circuiting means only the first failing
                // check toasts and nothing is sent.
                if (!checkPhoneNumber() && !checkLocation() && !checkUserName() && !checkVillageName() && !checkBuildingNo() && !checkHousingArea()) {
                    // Text fields are read trimmed at send time, and the region ids come from the
                    // fields rather than from the location text.
                    val param = RequestParam().apply {
                        put("address_id", address?.id ?: "")
                        put("full_name", StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<ClearAppCompatEditText>(R.id.etUserName)))
                        put("phone", StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<ClearAppCompatEditText>(R.id.etPhoneNumber)))
                        put("province_id", provinceId)
                        put("city_id", cityId)
                        put("county_id", countyId)
                        put("village_name", StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<ClearAppCompatEditText>(R.id.etVillageName)))
                        put("house_no", StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<ClearAppCompatEditText>(R.id.etBuildingNo)))
                        put("house_area", StringUtils.getTrimmedText(this@EditOrAddAddressActivity, findViewById<ClearAppCompatEditText>(R.id.etHousingArea)))
                        // The switch state is sent as the string "1" or "0".
                        put("is_default", if (findViewById<SwitchCompat>(R.id.switchDefaultAddress).isChecked) "1" else "0")
                    }
                    // Same threading and lifecycle binding as the region request.
                    ApiClient.getLocationService().saveAddress(param = param.createRequestBody())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(LifecycleScopes.autoDispose(this@EditOrAddAddressActivity))
                        .subscribe(SaveAddressObserver(this@EditOrAddAddressActivity))
                }
            }
        }
    }

    /**
     * Intent extra keys used by onCreate to read the edit flag and the address.
     */
    companion object {
        //操作类型
        const val OPERATE_TYPE = "OPERATE_TYPE"
        //默认操作地址信息
        const val ADDRESS_INFO = "ADDRESS_INFO"
        const val INITIAL_INDEX = 0
    }
}
