// Stand-in for Android-PickerView's OptionsPickerBuilder (shrunk name a_2): title and initial selection; looks are not set.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.g_2;

public class a_2 {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private int option1, option2;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Title. */
    public a_2 Za(String title) {
        this.title = title;
        return this;
    }

    /** Selected item of the first wheel. */
    public a_2 jc(int option1) {
        this.option1 = option1;
        return this;
    }

    /** Selected items of the two wheels. */
    public a_2 A(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        return this;
    }

    // Looks: text size, colors, labels, offsets, cyclic and dialog flags are taken and not used.
    public a_2 gc(int size) { return this; }
    public a_2 setDividerColor(int color) { return this; }
    public a_2 ec(int color) { return this; }
    public a_2 mc(int color) { return this; }
    public a_2 setTitleColor(int color) { return this; }
    public a_2 fc(int color) { return this; }
    public a_2 lc(int color) { return this; }
    public a_2 setTextColorCenter(int color) { return this; }
    public a_2 ic(int color) { return this; }
    public a_2 la(boolean flag) { return this; }
    public a_2 Q(boolean flag) { return this; }
    public a_2 ka(boolean flag) { return this; }
    public a_2 g(String label1, String label2, String label3) { return this; }
    public a_2 e(int x1, int x2, int x3) { return this; }

    public g_2 build() {
        return new g_2(context, title, option1, option2, listener);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
