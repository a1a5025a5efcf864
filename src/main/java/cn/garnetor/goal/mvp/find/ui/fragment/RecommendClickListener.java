/*
 * Debounced click listener for the recommend fragment; each click that passes the debounce goes to
 * the fragment's onClick, and the binding is stored but not read.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendClickListener extends DebouncingOnClickListener {
  final RecommendFragment_ViewBinding binding;
  final RecommendFragment target;

  RecommendClickListener(RecommendFragment_ViewBinding recommendFragment_ViewBinding, RecommendFragment recommendFragment) {
    this.binding = recommendFragment_ViewBinding;
    this.target = recommendFragment;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
