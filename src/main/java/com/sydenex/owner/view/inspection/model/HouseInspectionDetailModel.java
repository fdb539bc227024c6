/*
 * Builds one inspection detail block whose layout type is chosen by the caller and which starts
 * with five placeholder pictures.
 */
package com.sydenex.owner.view.inspection.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseInspectionDetailModel implements MultiItemEntity {
    private int itemType;
    private List<HouseInspectionPictures> pictures = new ArrayList<>();

    /**
     * The itemType passed in is the value the multi-type adapter later reads back.
     */
    public HouseInspectionDetailModel(int itemType) {
        this.itemType = itemType;
        // Five empty HouseInspectionPictures are added so the block always begins with five
        // picture slots.
        pictures.add(new HouseInspectionPictures());
        pictures.add(new HouseInspectionPictures());
        pictures.add(new HouseInspectionPictures());
        pictures.add(new HouseInspectionPictures());
        pictures.add(new HouseInspectionPictures());
    }

    /**
     * Returns the live list, so adding or removing entries changes this block directly.
     */
    public List<HouseInspectionPictures> getPictures() {
        return pictures;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
