/*
 * Handles taps on the bottom navigation tabs. It stores the tapped position on the main activity.
 * For position 1 it also opens the target creation screen with a bottom-to-center slide.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BaseActivity;
import cn.garnetor.goal.app.easynavigation.view.EasyNavigationBar;
import cn.garnetor.goal.mvp.target.ui.activity.TargetCreateActivity;

class NavigationTabListener implements EasyNavigationBar.OnTabClickListener {

    private final MainActivity mainActivity;

    NavigationTabListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTabClickEvent(View view, int position) {
        // The index is stored for every tab, including position 1.
        mainActivity.currentFragmentIndex = position;
        if (position == 1){
            // isFastClick filters out rapid repeat taps so that only one creation screen opens.
            if (!BaseActivity.isFastClick()){
                TargetCreateActivity.launch(mainActivity);
                mainActivity.overridePendingTransition(R.anim.translate_bottom_to_center, R.anim.no_anim);
            }
        }
        // The result is false for every position.
        return false;
    }
}
