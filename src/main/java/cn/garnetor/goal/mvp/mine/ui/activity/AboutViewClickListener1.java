/*
 * Hands each click that ButterKnife's DebouncingOnClickListener lets through to the AboutActivity
 * it was built with.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutViewClickListener1 extends DebouncingOnClickListener {
    final AboutActivity_ViewBinding binding;
    final AboutActivity target;

    AboutViewClickListener1(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        binding = aboutActivity_ViewBinding;
        target = aboutActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onClick can tell the bound views apart by
        // it.
        target.onClick(view);
    }
}
