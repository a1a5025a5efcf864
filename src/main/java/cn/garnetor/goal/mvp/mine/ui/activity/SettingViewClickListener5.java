/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener accepts to the SettingActivity
 * given at construction.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener5 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity target;

    SettingViewClickListener5(SettingActivity_ViewBinding settingActivity_ViewBinding, SettingActivity settingActivity) {
        binding = settingActivity_ViewBinding;
        target = settingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // onViewClicked is shared by all eight Setting listeners, so it must use the passed view
        // to tell them apart.
        target.onViewClicked(view);
    }
}
