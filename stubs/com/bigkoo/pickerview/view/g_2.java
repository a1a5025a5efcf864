// Stand-in for Android-PickerView's OptionsPickerView (shrunk name g_2): one wheel, or two linked wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.b.a_2;

import java.util.List;

public class g_2 extends BasePickerView {
    private final a_2.OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private final int selected1, selected2;
    private List<? extends List<?>> secondItems;

    public g_2(Context context, String title, int selected1, int selected2, a_2.OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        this.selected1 = selected1;
        this.selected2 = selected2;
        first = wheel();
        second = wheel();
        first.setOnValueChangedListener((wheel, old, value) -> {
            if (secondItems != null) {
                fill(second, value < secondItems.size() ? secondItems.get(value) : null, 0);
            }
        });
    }

    /** One list. */
    public void r(List<?> items) {
        c(items, null);
    }

    /** A list, and for each of its items the list of the second wheel. */
    public void c(List<?> items, List<? extends List<?>> secondItems) {
        this.secondItems = secondItems;
        fill(first, items, selected1);
        second.setVisibility(secondItems == null ? View.GONE : View.VISIBLE);
        if (secondItems != null) {
            int value = first.getValue();
            fill(second, value < secondItems.size() ? secondItems.get(value) : null, selected2);
        }
    }

    @Override
    protected void onSubmit(View view) {
        // The third option is always 0, as this stub has at most two wheels; the library's picker
        // can link three.
        listener.onOptionsSelect(first.getValue(), secondItems == null ? 0 : second.getValue(), 0, view);
    }
}
