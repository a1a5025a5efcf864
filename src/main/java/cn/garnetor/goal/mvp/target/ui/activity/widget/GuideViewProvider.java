/*
 * Supplies the activity_target_create layout as a view with a click listener on its root. The
 * other overrides return fixed integers: 4, 48, and x and y offsets of 0 and 10.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetor.goal.R;

public class GuideViewProvider implements com.binioter.guideview.c_2 {
    public GuideViewProvider() {
    }

    @Override
    public View a(LayoutInflater inflater) {
        // Inflating with a null parent means the root's own layout_ attributes from the XML are
        // not applied.
        View view = inflater.inflate(R.layout.activity_target_create, null);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        LinearLayout layout = (LinearLayout) view;
        layout.setOnClickListener(new GuideClickListener(this));
        return layout;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int Va() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
