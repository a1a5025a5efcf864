/*
 * Adapts ButterKnife's DebouncingOnClickListener for a LookCurrentFragment: doClick forwards each
 * clicked view to the fragment's onClick, while the base class filters rapid repeat clicks.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LookCurrentClickListener extends DebouncingOnClickListener {
    private final LookCurrentFragment_ViewBinding binding;

    private final LookCurrentFragment target;

    LookCurrentClickListener(LookCurrentFragment_ViewBinding binding, LookCurrentFragment lookCurrentFragment) {
        this.binding = binding;
        this.target = lookCurrentFragment;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
