/*
 * Forwards each click that passes ButterKnife's DebouncingOnClickListener to
 * SettingActivity.onViewClicked with the clicked view.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener8 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener8(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is the only argument, and onViewClicked, shared by all eight Setting listeners,
        // tells them apart by it.
        target.onViewClicked(view);
    }
}
