/*
 * Hands each click that passes ButterKnife's DebouncingOnClickListener to
 * SettingActivity.onViewClicked with the view that was clicked.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener4 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener4(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // Only the view tells onViewClicked which binding fired, because all eight Setting
        // listeners share this one target method.
        target.onViewClicked(view);
    }
}
