/*
 * Reacts to AppBarLayout scrolling on TargetDetailActivity: fades a white background into
 * mTitleName as the bar collapses, swaps between mTitleName and mLL_Title around one sixth of the
 * scroll range, and allows refresh only at full expansion.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import cn.garnetor.goal.R;

class TitleOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final TargetDetailActivity activity;

    TitleOffsetListener(TargetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int logo = activity.getResources().getColor(R.color.white);
        // verticalOffset is 0 when expanded and negative while collapsing, so its absolute value
        // is the distance scrolled.
        int showHeight = Math.abs(verticalOffset);

        // Background opacity is distance over range; with range 600 and offset -300 it is 0.5.
        activity.mTitleName.setBackgroundColor(activity.getAlphaColor(logo, Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));

        // The threshold uses integer division: range 600 gives 100, and a distance of 40 yields
        // title alpha (100-40)/100 = 0.6. A distance exactly equal to the threshold matches
        // neither branch and leaves both views as they were.
        if (showHeight < appBarLayout.getTotalScrollRange() / 6) {
            activity.updateTitle(true);
            //显示的标题，渐渐消失
            activity.mTitleName.setAlpha((appBarLayout.getTotalScrollRange() / 6 - showHeight * 1f) / (appBarLayout.getTotalScrollRange() / 6));
            activity.mLL_Title.setVisibility(View.GONE);
            activity.mTitleName.setVisibility(View.VISIBLE);
        } else if (showHeight > appBarLayout.getTotalScrollRange() / 6) {
            //自定义布局标题，渐渐显示
            float v = (showHeight - appBarLayout.getTotalScrollRange() / 6) * 1f / (appBarLayout.getTotalScrollRange() / 6);
            activity.mLL_Title.setAlpha(v);
            activity.mLL_Title.setVisibility(View.VISIBLE);
            activity.mTitleName.setVisibility(View.GONE);
            activity.updateTitle(false);
        }
        //设置是否可以刷新
        if (verticalOffset >= 0) {
            activity.mRefreshHeader.setEnabled(true);
        } else {
            activity.mRefreshHeader.setEnabled(false);
        }
    }
}
