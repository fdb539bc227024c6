/*
 * Search history kept as an ArrayList of SearchHistoryModel. Entries are matched by their content
 * string, and new ones go to index 0. The list is parceled as a typed array, and readData reads it
 * back as a list.
 */
package com.sydenex.owner.view.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchHistoryArray extends ArrayList<SearchHistoryModel> implements Parcelable {
    /**
     * Removes only the first entry whose content equals the argument and reports whether it found
     * one. A null argument throws a NullPointerException, and entries with null content never
     * match.
     */
    public boolean remove(String content) {
        for (int i = 0; i < size(); i++) {
            if (content.equals(get(i).getContent())) {
                // The int argument selects ArrayList.remove(int), which drops the entry by index.
                remove(i);
                return true;
            }
        }
        return false;
    }

    public SearchHistoryModel[] getValues() {
        return toArray(new SearchHistoryModel[size()]);
    }

    // Newest entries go to the front of the history.
    public SearchHistoryArray add(String element) {
        // Does not check for duplicates, so callers must test with contains or remove first if
        // they want one entry per keyword.
        add(0, new SearchHistoryModel(element));
        return this;
    }

    public boolean contains(String content) {
        for (int i = 0; i < size(); i++) {
            if (content.equals(get(i).getContent())) {
                return true;
            }
        }
        return false;
    }

    public void readData(Parcel in) {
        ArrayList<SearchHistoryModel> list = in.createTypedArrayList(SearchHistoryModel.CREATOR);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends to the current contents. If the parcel held a null array, the list stays
        // unchanged.
        addAll(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(getValues(), flags);
    }

    public SearchHistoryArray() {
    }

    public SearchHistoryArray(Parcel in) {
        readData(in);
    }

    public static final Parcelable.Creator<SearchHistoryArray> CREATOR = new Parcelable.Creator<SearchHistoryArray>() {
        @Override
        public SearchHistoryArray createFromParcel(Parcel source) {
            return new SearchHistoryArray(source);
        }

        @Override
        public SearchHistoryArray[] newArray(int size) {
            return new SearchHistoryArray[size];
        }
    };
}
