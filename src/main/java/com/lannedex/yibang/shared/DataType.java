/*
 * Value kinds that PreferenceImpl.getValueByType switches on to choose a getter.
 */
package com.lannedex.yibang.shared;

public enum DataType {
    INTEGER,
    LONG,
    FLOAT,
    BOOLEAN,
    STRING,
    STRING_SET
}
