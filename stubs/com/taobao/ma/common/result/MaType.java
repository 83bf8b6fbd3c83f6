// Stand-in for the Taobao code scanner (no public artifact): code kinds.
package com.taobao.ma.common.result;

public enum MaType {
    QR, PRODUCT, MEDICINE, EXPRESS
}
