/*
 * Debounced click adapter kept by the view binding. DebouncingOnClickListener drops rapid repeat
 * taps before doClick runs, and each accepted click goes to PageWebviewActivity.onClick.
 */
package cn.garnetor.goal.mvp.webview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageWebviewClickTargetListener extends DebouncingOnClickListener {

    final PageWebviewActivity_ViewBinding binding;
    final PageWebviewActivity target;

    PageWebviewClickTargetListener(PageWebviewActivity_ViewBinding binding, PageWebviewActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
