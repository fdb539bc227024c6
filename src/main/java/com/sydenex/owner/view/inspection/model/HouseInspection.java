/*
 * Marks one inspection list entry with no data, always of item type 0.
 */
package com.sydenex.owner.view.inspection.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HouseInspection implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
