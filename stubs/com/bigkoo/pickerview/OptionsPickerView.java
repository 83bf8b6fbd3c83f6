// Stand-in for the old Android-PickerView 3.x API (com.bigkoo.pickerview.OptionsPickerView), not served: the
// 4.x OptionsPickerView built through a nested Builder.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    public static class Builder {
        private final PickerOptions mPickerOptions = new PickerOptions();

        public Builder(Context context, OnOptionsSelectListener listener) {
            mPickerOptions.context = context;
            mPickerOptions.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String textContentConfirm) {
            mPickerOptions.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            mPickerOptions.textContentCancel = textContentCancel;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            mPickerOptions.textColorConfirm = textColorConfirm;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            mPickerOptions.textColorCancel = textColorCancel;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(mPickerOptions);
        }
    }
}
