/*
 * A Serializable list item that holds only a rank, fixed in the constructor and read through
 * getRank.
 */
package com.lannedex.yibang.widget.HomepageCustomView.model;

import java.io.Serializable;

/**
 * 带排名的列表项, 由 TravelingEntityComparator 按 rank 降序排列
 */
public class TravelingEntity implements Serializable {

    private int rank;

    public TravelingEntity(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }
}
