/*
 * Drives a LargeImageTarget's progress view while the large image loader works. It shows the view
 * at 15 percent when loading starts, then sets it to 100 and hides it when loading finishes.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import com.shizhefei.view.largeimage.BlockImageLoader;

class LargeImageStateListener implements BlockImageLoader.OnLoadStateChangeListener {
    final LargeImageTarget target;
    LargeImageStateListener(LargeImageTarget target) {
        this.target = target;
    }

    @Override
    public void onLoadFinished(int requestType, Object successObj, boolean isSuccess, Throwable failedException) {
        // This runs whatever isSuccess is, so the progress view is hidden after a failed load as
        // well.
        target.progressView.setProgress(100);
        target.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStart(int requestType, Object data) {
        target.progressView.setProgress(15);
        target.progressView.setVisibility(View.VISIBLE);
    }
}
