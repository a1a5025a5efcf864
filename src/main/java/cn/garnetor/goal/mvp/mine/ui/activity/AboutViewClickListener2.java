/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to the AboutActivity
 * given at construction.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutViewClickListener2 extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity target;

    AboutViewClickListener2(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        binding = aboutActivity_ViewBinding;
        target = aboutActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The view goes through as is, and AboutActivity.onClick branches on it to know which
        // bound view was clicked.
        target.onClick(view);
    }
}
