// Stand-in for Android-PickerView's wheel view (com.contrarywind), not served: IPickerViewData, an item that
// names its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
