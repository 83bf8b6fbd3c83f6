package com.lannedex.yibang.enums;

/**
 * Comparison of a left value against a right one: LT (<), ELT (<=), GT (>), EGT (>=).
 */
public enum CompareOperator {
    LT, ELT, GT, EGT;

    /** Whether a compareTo result satisfies this operator. */
    public boolean test(int compareResult) {
        switch (this) {
            case LT:
                return compareResult < 0;
            case ELT:
                return compareResult <= 0;
            case GT:
                return compareResult > 0;
            default:
                return compareResult >= 0;
        }
    }
}
