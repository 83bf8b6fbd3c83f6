package com.lannedex.yibang.widget.HomepageCustomView.model;

import java.util.Comparator;

/**
 * 按 rank 降序排序的比较器
 */
public class TravelingEntityComparator implements Comparator {

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareRank((TravelingEntity) arg0, (TravelingEntity) arg1);
    }

    /**
     * A higher rank sorts first: ranks 5 and 3 give 3 - 5 = -2, so the rank-5 entity comes before
     * the rank-3 one.
     */
    public int compareRank(TravelingEntity object1, TravelingEntity object2) {
        return object2.getRank() - object1.getRank();
    }

}
