/*
 * Passes clicks on the agreement link straight to EarlyPayFragment.onClick, so a fast double tap
 * reaches the fragment only once because of the debouncing base class.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {

        final EarlyPayFragment_ViewBinding binding;
        final EarlyPayFragment fragment;

        AgreementClickListener(EarlyPayFragment_ViewBinding earlyPayFragment_viewBinding, EarlyPayFragment earlyPayFragment) {
            this.binding = earlyPayFragment_viewBinding;
            this.fragment = earlyPayFragment;
        }

        @Override
        public void doClick(View view) {
            // Only the view is passed, so the fragment must tell this link apart from the other
            // clickable views.
            fragment.onClick(view);
        }
    }
