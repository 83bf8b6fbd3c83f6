// Stand-in for the old Android-PickerView 3.x API (com.bigkoo.pickerview.OptionsPickerView), not served: the
// 4.x OptionsPickerView built through a nested Builder. ProGuard names the callers use: Builder a(String)
// submit text, b(String) cancel text, a(int)/b(int) submit and cancel colours, a() build; a(List) setPicker,
// e() show.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void e() {
        show();
    }

    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    public static class Builder {
        private final PickerOptions mPickerOptions = new PickerOptions();

        public Builder(Context context, OnOptionsSelectListener listener) {
            mPickerOptions.context = context;
            mPickerOptions.optionsSelectListener = listener;
        }

        public Builder a(String textContentConfirm) {
            mPickerOptions.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder b(String textContentCancel) {
            mPickerOptions.textContentCancel = textContentCancel;
            return this;
        }

        public Builder a(int textColorConfirm) {
            mPickerOptions.textColorConfirm = textColorConfirm;
            return this;
        }

        public Builder b(int textColorCancel) {
            mPickerOptions.textColorCancel = textColorCancel;
            return this;
        }

        public <T> OptionsPickerView<T> a() {
            return new OptionsPickerView<>(mPickerOptions);
        }
    }
}
