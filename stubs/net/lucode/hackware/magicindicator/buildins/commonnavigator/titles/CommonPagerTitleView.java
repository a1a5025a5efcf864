// Stand-in for MagicIndicator's CommonPagerTitleView: a title holding any content view, reporting selection to its listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

public class CommonPagerTitleView extends FrameLayout implements d_2 {
    private OnPagerTitleChangeListener listener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View view) {
        removeAllViews();
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.i(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.d(index, totalCount);
        }
    }

    public interface OnPagerTitleChangeListener {
        /** Leaving, with the fraction moved and the direction. */
        void a(int index, int totalCount, float fraction, boolean leftToRight);

        /** Entering, with the fraction moved and the direction. */
        void b(int index, int totalCount, float fraction, boolean leftToRight);

        /** Deselected. */
        void d(int index, int totalCount);

        /** Selected. */
        void i(int index, int totalCount);
    }
}
