/*
 * The app's pull-to-refresh container, built on PtrFrameLayout. It builds its own header row with
 * a small spinner and a grey hint line and installs it with setHeaderView. It turns every status
 * callback into spinner visibility and hint text. The header's 15dp top and bottom padding sets
 * its measured height. That height is also the height the header is held at while refreshing, and
 * 1.2 times it is the refresh threshold.
 */
package cn.garnetor.goal.app.refresh.headerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garnetor.goal.app.refresh.pulltorefresh.PtrFrameLayout;
import cn.garnetor.goal.app.refresh.pulltorefresh.util.DisplayUtils;

/**
 * The app's pull-to-refresh container, with its own header: a small spinner and a line of text
 * telling the pull state.
 */
public class JDHeaderView extends PtrFrameLayout {
    private final ProgressBar mProgress;
    private final TextView mText;

    public JDHeaderView(Context context) {
        this(context, null);
    }

    public JDHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called before any of the dpToPx calls below.
        DisplayUtils.init(context);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dpToPx(15);
        header.setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setTextColor(0xFF999999);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setPadding(DisplayUtils.dpToPx(8), 0, 0, 0);
        header.addView(mProgress);
        header.addView(mText);
        setHeaderView(header);
        // Shows the "pull to refresh" hint before the first touch. This must come after mProgress
        // and mText are assigned, because onUIChange uses both.
        onUIChange(PTR_STATUS_INIT, false);
    }

    @Override
    protected void onUIChange(byte status, boolean overThreshold) {
        // GONE rather than INVISIBLE, so the text stays centred on its own when the spinner is
        // hidden.
        mProgress.setVisibility(status == PTR_STATUS_LOADING ? VISIBLE : GONE);
        // Loading shows "refreshing", complete shows "refresh done", and otherwise the hint reads
        // "release to refresh" past the threshold and "pull to refresh" below it.
        mText.setText(status == PTR_STATUS_LOADING ? "正在刷新..." : status == PTR_STATUS_COMPLETE ? "刷新完成"
                : overThreshold ? "松开刷新" : "下拉刷新");
    }
}
