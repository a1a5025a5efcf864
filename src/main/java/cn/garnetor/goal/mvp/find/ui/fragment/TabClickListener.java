/*
 * Click handler for one tab of a TabNavigatorAdapter: it moves the LookFragment's indicator to its
 * fixed index first, then switches the shown child fragment to that index.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    private final TabNavigatorAdapter tabNavigatorAdapter;
    private final int index;

    TabClickListener(TabNavigatorAdapter tabNavigatorAdapter, int index) {
        this.tabNavigatorAdapter = tabNavigatorAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        tabNavigatorAdapter.lookFragment.indicatorHelper.selectPage(index);
        tabNavigatorAdapter.lookFragment.switchFragment(index);
    }
}
