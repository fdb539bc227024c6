/*
 * Represents a region as an id, a name and a list of child regions, forming a tree that a picker
 * view can show level by level through getPickerViewText. Parceling writes the id, name and child
 * list in that order and reads them back the same way. Each child is rebuilt through the same
 * CREATOR, so the whole tree is copied recursively.
 */
package com.sydenex.owner.view.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class RegionBean implements Parcelable, IPickerViewData {

    private String name_id;
    private String name;
    private List<RegionBean> sub_list;

    public RegionBean() {
    }

    public RegionBean(Parcel in) {
        name_id = in.readString();
        name = in.readString();
        // The list is created before readList because readList fills an existing list instead of
        // returning one. After this constructor, sub_list is therefore never null.
        sub_list = new ArrayList<>();
        // The class loader lets the Parcel find RegionBean's CREATOR for each child element.
        in.readList(sub_list, RegionBean.class.getClassLoader());
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    @Override
    public String getPickerViewText() {
        // The picker shows the region name as each row's label.
        return name;
    }

    public String getName() {
        return name;
    }

    public String getNameId() {
        return name_id;
    }

    public List<RegionBean> getSubList() {
        return sub_list;
    }

    @Override
    public String toString() {
        return "RegionBean{" +
                "name_id='" + name_id + '\'' +
                ", name='" + name + '\'' +
                ", sub_list=" + sub_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name_id);
        dest.writeString(name);
        // writeList writes each child in turn, so a deep tree is written in full on every parcel.
        dest.writeList(sub_list);
    }
}
