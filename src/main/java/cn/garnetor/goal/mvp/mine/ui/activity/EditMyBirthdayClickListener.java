/*
 * Forwards clicks on the birthday row, as wired by EditMyActivity_ViewBinding, to
 * EditMyActivity.onClick; the debouncing base class filters clicks before doClick runs.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditMyBirthdayClickListener extends DebouncingOnClickListener {
    final EditMyActivity_ViewBinding binding;
    final EditMyActivity target;

    EditMyBirthdayClickListener(EditMyActivity_ViewBinding binding, EditMyActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
