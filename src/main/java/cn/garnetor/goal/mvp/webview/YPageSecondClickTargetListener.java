/*
 * Debounced click adapter held by the view binding. It forwards each click that
 * DebouncingOnClickListener lets through to YPageWebviewActivity.onClick and drops rapid repeats.
 */
package cn.garnetor.goal.mvp.webview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YPageSecondClickTargetListener extends DebouncingOnClickListener {

    final YPageWebviewActivity_ViewBinding binding;
    final YPageWebviewActivity target;

    YPageSecondClickTargetListener(YPageWebviewActivity_ViewBinding binding, YPageWebviewActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
