/*
 * Sends each click accepted by ButterKnife's DebouncingOnClickListener to the SettingActivity it
 * was built with.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener7 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener7(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // Because every Setting listener calls onViewClicked, that method must branch on the view
        // given here.
        target.onViewClicked(view);
    }
}
