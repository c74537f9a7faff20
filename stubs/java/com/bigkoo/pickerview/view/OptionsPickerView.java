// Stands in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (no registry
// serves the library): one wheel of options (id options1 in the caller's layout), returning the
// chosen position.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import com.countdownfy.chamberlain.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView options1;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.decorView, builder.layoutRes, builder.customListener);
        listener = builder.optionsSelectListener;
        options1 = contentView.findViewById(R.id.options1);
    }

    /** The options, shown by their text (toString). */
    public void setPicker(List<T> items) {
        List<String> names = new ArrayList<>();
        for (T item : items) names.add(String.valueOf(item));
        options1.setItems(names);
    }

    /** Hands the chosen position to the select listener (the second and third are 0). */
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(options1.getCurrentItem(), 0, 0, contentView);
    }
}
