/*
 * Marks a list row as an ad row by always reporting item type 2.
 */
package com.lorrano.fit_android.module.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdItemEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
