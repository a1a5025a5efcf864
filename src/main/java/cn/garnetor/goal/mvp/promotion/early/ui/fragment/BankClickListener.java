/*
 * Relays a click on the bank payment row to EarlyPayFragment.onClick, and the debouncing base
 * drops any repeat tap that comes before the main thread's queue has run again.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankClickListener extends DebouncingOnClickListener {

        final EarlyPayFragment_ViewBinding binding;
        final EarlyPayFragment fragment;

        BankClickListener(EarlyPayFragment_ViewBinding earlyPayFragment_viewBinding, EarlyPayFragment earlyPayFragment) {
            this.binding = earlyPayFragment_viewBinding;
            this.fragment = earlyPayFragment;
        }

        @Override
        public void doClick(View view) {
            // The binding field is kept, but only the fragment and view take part in the call.
            fragment.onClick(view);
        }
    }
