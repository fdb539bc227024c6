/*
 * Carries one delivery address record, holding names and ids for province, city and county plus
 * village, house number, area and contact details, all as strings. It can be shown as a list item
 * and passed between Android components in a Parcel. The Parcel constructor and writeToParcel read
 * and write all sixteen fields in one fixed order, which is what lets an instance survive the
 * round trip. isDefault turns the string flag into a boolean.
 */
package com.sydenex.owner.view.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressBean implements MultiItemEntity, Parcelable {

    private String id;
    private String full_name;
    private String phone;
    private String province_name;
    private String city_name;
    private String county_name;
    private String village_name;
    private String house_no;
    /**
     * Kept as a string, not a boolean; only the exact value "1" counts as default in isDefault.
     */
    private String is_default;
    private String province_id;
    private String city_id;
    private String county_id;
    private String house_area;
    private String user_id;
    private String address;
    private String receive_address;

    public AddressBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on one
     * side only shifts every later value, so for example phone would land in full_name.
     */
    public AddressBean(Parcel in) {
        id = in.readString();
        full_name = in.readString();
        phone = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        county_name = in.readString();
        village_name = in.readString();
        house_no = in.readString();
        is_default = in.readString();
        province_id = in.readString();
        city_id = in.readString();
        county_id = in.readString();
        house_area = in.readString();
        user_id = in.readString();
        address = in.readString();
        receive_address = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an AddressBean from a
     * Parcel, so the name and the static modifier must stay.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    public String getCityId() {
        return city_id;
    }

    public String getCityName() {
        return city_name;
    }

    public String getCountyId() {
        return county_id;
    }

    public String getCountyName() {
        return county_name;
    }

    public String getFullName() {
        return full_name;
    }

    public String getHouseArea() {
        return house_area;
    }

    public String getHouseNo() {
        return house_no;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return province_id;
    }

    public String getProvinceName() {
        return province_name;
    }

    public String getReceiveAddress() {
        return receive_address;
    }

    public String getVillageName() {
        return village_name;
    }

    public boolean isDefault() {
        // Comparing from the literal side means a null flag gives false instead of throwing; "0",
        // "true" or " 1" also give false.
        return "1".equals(is_default);
    }

    @Override
    public int getItemType() {
        // Always 0, so every address uses the same item layout in a multi-type list.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same sixteen fields in the order the Parcel constructor reads them. This
        // includes user_id and address, which have no getters but still cross the Parcel.
        dest.writeString(this.id);
        dest.writeString(this.full_name);
        dest.writeString(this.phone);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.county_name);
        dest.writeString(this.village_name);
        dest.writeString(this.house_no);
        dest.writeString(this.is_default);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.county_id);
        dest.writeString(this.house_area);
        dest.writeString(this.user_id);
        dest.writeString(this.address);
        dest.writeString(this.receive_address);
    }
}
