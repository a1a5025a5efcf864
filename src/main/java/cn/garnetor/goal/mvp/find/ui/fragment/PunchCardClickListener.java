/*
 * Debounced click listener built with the view binding and the fragment; each click that passes
 * the debounce goes to the fragment's onClick, and the binding is stored but not read.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PunchCardClickListener extends DebouncingOnClickListener {
  final TargetPunchCardFragment_ViewBinding binding;
  final TargetPunchCardFragment target;

  PunchCardClickListener(TargetPunchCardFragment_ViewBinding targetPunchCardFragment_ViewBinding, TargetPunchCardFragment targetPunchCardFragment) {
    this.binding = targetPunchCardFragment_ViewBinding;
    this.target = targetPunchCardFragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
