/*
 * Wraps a FindFragment as a View.OnClickListener whose onClick ignores the clicked view and
 * performs no action.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

class FindFragmentClickListener implements View.OnClickListener {
    private final FindFragment findFragment;

    FindFragmentClickListener(FindFragment findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public void onClick(View v) {

    }
}
