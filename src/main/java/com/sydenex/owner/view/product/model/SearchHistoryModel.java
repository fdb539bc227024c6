/*
 * One search history entry, holding the searched text and its creation time in milliseconds. It is
 * Parcelable as content, then time.
 */
package com.sydenex.owner.view.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchHistoryModel implements Parcelable, MultiItemEntity {
    private String content;
    private long time;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public SearchHistoryModel(String content) {
        this.content = content;
        // Stamps the entry with the creation time, so each entry added through
        // SearchHistoryArray.add records the moment of that call.
        time = System.currentTimeMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(time);
    }

    /**
     * Leaves content null and time 0, unlike the String constructor.
     */
    public SearchHistoryModel() {
    }

    /**
     * Reads content and then time, the order writeToParcel writes them. Swapping either side alone
     * would corrupt both values.
     */
    public SearchHistoryModel(Parcel in) {
        content = in.readString();
        time = in.readLong();
    }

    public static final Parcelable.Creator<SearchHistoryModel> CREATOR = new Parcelable.Creator<SearchHistoryModel>() {
        @Override
        public SearchHistoryModel createFromParcel(Parcel source) {
            return new SearchHistoryModel(source);
        }

        @Override
        public SearchHistoryModel[] newArray(int size) {
            return new SearchHistoryModel[size];
        }
    };
}
