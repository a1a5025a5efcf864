/*
 * Sends a tap on the wxchat payment row to EarlyPayFragment.onClick, and the debouncing base
 * ignores repeat taps until the main thread's queue has run once more.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WxchatClickListener extends DebouncingOnClickListener {

        final EarlyPayFragment_ViewBinding binding;
        final EarlyPayFragment fragment;

        WxchatClickListener(EarlyPayFragment_ViewBinding earlyPayFragment_viewBinding, EarlyPayFragment earlyPayFragment) {
            this.binding = earlyPayFragment_viewBinding;
            this.fragment = earlyPayFragment;
        }

        @Override
        public void doClick(View view) {
            // Only the row view is passed on, so the fragment tells it apart from the other rows.
            fragment.onClick(view);
        }
    }
