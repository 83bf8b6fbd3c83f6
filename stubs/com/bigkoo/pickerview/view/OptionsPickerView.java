// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served: OptionsPickerView, one to three
// wheels of options (linked: the second wheel lists the sub items of the first wheel's item; or independent,
// setNPicker); the pick goes to the OnOptionsSelectListener as wheel positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> linkedItems;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        initViews(row);
        if (options.layoutRes != 0) {
            for (int i = 0; i < wheels.length; i++) {
                View view = findViewByName("options" + (i + 1));
                wheels[i] = view instanceof WheelView ? (WheelView) view : null;
            }
        }
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setWrapSelectorWheel(options.cyclic);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (index == 0 && linkedItems != null && wheels[1] != null) {
                        wheels[1].setAdapter(new ArrayWheelAdapter<>(newVal < linkedItems.size() ? linkedItems.get(newVal) : null));
                    }
                    if (mPickerOptions.optionsSelectChangeListener != null) {
                        mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(position(0), position(1), position(2));
                    }
                }
            });
        }
    }

    private int position(int index) {
        return wheels[index] == null || wheels[index].getAdapter() == null ? 0 : wheels[index].getCurrentItem();
    }

    private void setWheel(int index, List<?> items) {
        if (wheels[index] != null) {
            wheels[index].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items != null) {
                wheels[index].setAdapter(new ArrayWheelAdapter<>(items));
            }
        }
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /**
     * Linking stops at two wheels in this stub; the library's setPicker also takes a third, nested
     * list so that the third wheel follows the second.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linkedItems = options2Items;
        setWheel(0, options1Items);
        setWheel(1, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        setWheel(2, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedItems = null;
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        setWheel(2, options3Items);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(position(0), position(1), position(2), clickView);
        }
    }
}
