// Stand-in for Android-PickerView's wheel view (com.contrarywind), not served: WheelAdapter, the items of a
// WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
