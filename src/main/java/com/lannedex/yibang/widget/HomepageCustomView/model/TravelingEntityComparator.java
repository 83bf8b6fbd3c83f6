/*
 * Sorts TravelingEntity objects by rank, highest first, by returning the second rank minus the
 * first. For example, ranks 5 and 2 give 2 - 5 = -3, so the entity with rank 5 comes first.
 */
package com.lannedex.yibang.widget.HomepageCustomView.model;

import java.util.Comparator;

/**
 * 按 rank 降序排序的比较器
 */
public class TravelingEntityComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareRank((TravelingEntity) lhs, (TravelingEntity) rhs);
    }

    public int compareRank(TravelingEntity first, TravelingEntity second) {
        return second.getRank() - first.getRank();
    }

}
