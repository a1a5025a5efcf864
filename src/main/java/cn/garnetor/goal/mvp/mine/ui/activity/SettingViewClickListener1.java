/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to
 * SettingActivity.onViewClicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener1 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener1(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // All eight Setting listeners call the same onViewClicked, so the view passed here is the
        // only thing that tells which one fired.
        target.onViewClicked(view);
    }
}
