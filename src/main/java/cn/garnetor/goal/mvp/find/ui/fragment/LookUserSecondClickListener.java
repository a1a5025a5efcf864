/*
 * Debounced click listener built with the view binding and the fragment; each click that passes
 * the debounce goes to the fragment's onClick, and the binding is stored but not read.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LookUserSecondClickListener extends DebouncingOnClickListener {
  final TargetLookUserFragment_ViewBinding binding;
  final TargetLookUserFragment target;

  LookUserSecondClickListener(TargetLookUserFragment_ViewBinding targetLookUserFragment_ViewBinding, TargetLookUserFragment targetLookUserFragment) {
    this.binding = targetLookUserFragment_ViewBinding;
    this.target = targetLookUserFragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
