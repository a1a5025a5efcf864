/*
 * Builds a list footer in code, without an XML layout. It is a centred row holding a small spinner
 * and a tip, and it starts in the loading state; show() switches between loading and a plain
 * message.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garnetor.goal.R;

/**
 * List footer: a small spinner (pb_load_more_progress) beside a tip (tv_load_more_tip).
 */
public class LoadMoreView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView tip;

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels for this screen, e.g. 36px at density 3; the tip later gets
        // half of it as left spacing.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setId(R.id.pb_load_more_progress);
        tip = new TextView(context);
        tip.setId(R.id.tv_load_more_tip);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tip.setPadding(padding / 2, 0, 0, 0);
        tip.setText(R.string.ymj_loading);
        addView(progressBar);
        addView(tip);
    }

    public void show(boolean loading, CharSequence text) {
        // GONE rather than INVISIBLE, so the centred tip moves to the middle when no spinner
        // shows.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        tip.setText(text);
    }
}
