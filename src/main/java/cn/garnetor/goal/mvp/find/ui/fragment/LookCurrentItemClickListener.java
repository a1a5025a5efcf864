/*
 * Handles child-view clicks in a LookCurrentFragment list by showing the loading indicator and
 * asking the fragment's presenter to go-look at the clicked row's goal, passing the position and
 * goal id.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;

import me.jessyan.art.mvp.Message;

class LookCurrentItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final LookCurrentFragment lookCurrentFragment;

    LookCurrentItemClickListener(LookCurrentFragment lookCurrentFragment) {
        this.lookCurrentFragment = lookCurrentFragment;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (lookCurrentFragment.mPresenter != null) {
            lookCurrentFragment.showLoading();
            lookCurrentFragment.mPresenter.requestGoLookWithType(Message.obtain(lookCurrentFragment), position, lookCurrentFragment.adapter.getData().get(position).getGoal_id());
        }
        // Returning true reports the click as handled, even when no presenter existed and nothing
        // was sent.
        return true;
    }
}
