/*
 * Sends each click that ButterKnife's DebouncingOnClickListener lets through on to the
 * SettingActivity it was built with.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener3 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener3(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // Every Setting listener ends in onViewClicked, so the view argument alone identifies
        // which bound view was clicked.
        target.onViewClicked(view);
    }
}
