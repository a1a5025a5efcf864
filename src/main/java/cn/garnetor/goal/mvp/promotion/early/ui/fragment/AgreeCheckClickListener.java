/*
 * Forwards a click on the agree-check image to the fragment's shared onClick handler, with the
 * ButterKnife debouncing base ignoring further clicks until the main thread's queue has run once
 * more.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeCheckClickListener extends DebouncingOnClickListener {

        final EarlyPayFragment_ViewBinding binding;
        final EarlyPayFragment fragment;

        AgreeCheckClickListener(EarlyPayFragment_ViewBinding earlyPayFragment_viewBinding, EarlyPayFragment earlyPayFragment) {
            this.binding = earlyPayFragment_viewBinding;
            this.fragment = earlyPayFragment;
        }

        @Override
        public void doClick(View view) {
            // The fragment gets the clicked view itself, since every listener in this package
            // calls the same onClick.
            fragment.onClick(view);
        }
    }
