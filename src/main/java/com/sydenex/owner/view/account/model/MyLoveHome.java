/*
 * Holds a home record, with id, background image, village name and house number as strings, used
 * as a list item and passed between components in a Parcel.
 */
package com.sydenex.owner.view.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyLoveHome implements MultiItemEntity, Parcelable {

    private String id;
    private String background_img;
    private String village_name;
    private String house_no;

    /**
     * Reads the four strings in the order writeToParcel writes them. Because this is the only
     * constructor, Java gives the class no no-argument one, so direct construction needs a Parcel.
     */
    public MyLoveHome(Parcel in) {
        id = in.readString();
        background_img = in.readString();
        village_name = in.readString();
        house_no = in.readString();
    }

    public static final Creator<MyLoveHome> CREATOR = new Creator<MyLoveHome>() {
        @Override
        public MyLoveHome createFromParcel(Parcel in) {
            return new MyLoveHome(in);
        }

        @Override
        public MyLoveHome[] newArray(int size) {
            return new MyLoveHome[size];
        }
    };

    public String getBackgroundImg() {
        return background_img;
    }

    public String getHouseNo() {
        return house_no;
    }

    public String getId() {
        return id;
    }

    public String getVillageName() {
        return village_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; swapping two writes, say village_name and
        // house_no, would silently swap those values on the receiving side.
        dest.writeString(this.id);
        dest.writeString(this.background_img);
        dest.writeString(this.village_name);
        dest.writeString(this.house_no);
    }

    @Override
    public int getItemType() {
        // Always 0, a single item layout for every home.
        return 0;
    }
}
