/*
 * Forwards each click that passes ButterKnife's DebouncingOnClickListener to
 * SettingActivity.onViewClicked, along with the clicked view.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener2 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener2(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view goes through unchanged; onViewClicked has to branch on it, since the other
        // Setting listeners call the same method.
        target.onViewClicked(view);
    }
}
