/*
 * Sends a tap on the zhifubao payment row to EarlyPayFragment.onClick, with the debouncing base
 * dropping any second tap made before the main thread's queue runs again.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZhifubaoClickListener extends DebouncingOnClickListener {

        final EarlyPayFragment_ViewBinding binding;
        final EarlyPayFragment fragment;

        ZhifubaoClickListener(EarlyPayFragment_ViewBinding earlyPayFragment_viewBinding, EarlyPayFragment earlyPayFragment) {
            this.binding = earlyPayFragment_viewBinding;
            this.fragment = earlyPayFragment;
        }

        @Override
        public void doClick(View view) {
            // The fragment gets the row view and works out the selected payment method from it.
            fragment.onClick(view);
        }
    }
