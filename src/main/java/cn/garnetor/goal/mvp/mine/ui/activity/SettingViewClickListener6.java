/*
 * Passes each click that gets through ButterKnife's DebouncingOnClickListener to
 * SettingActivity.onViewClicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener6 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener6(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view is passed unchanged and is the only thing separating this click from the other
        // Setting listeners' clicks.
        target.onViewClicked(view);
    }
}
