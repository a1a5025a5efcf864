/*
 * Takes download progress callbacks and shows the percentage for one url on a CircleProgressView.
 * Callbacks for other urls, or with a zero total, are ignored. On completion the listener removes
 * itself from ProgressListenerRegistry and hides the view.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.CircleProgressView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.ProgressListener;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.ProgressListenerRegistry;

import com.bumptech.glide.load.engine.GlideException;

class ProgressImageListener implements ProgressListener {
    final NineImagesDetailAdapter adapter;
    final String url;
    final CircleProgressView progressView;
    ProgressImageListener(NineImagesDetailAdapter adapter, String url, CircleProgressView progressView) {
        this.adapter = adapter;
        this.url = url;
        this.progressView = progressView;
    }

    @Override
    public void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, GlideException exception) {
        // A zero totalBytes gives no usable ratio, so that update is dropped before the division.
        if (totalBytes == 0) {
            return;
        }

        if (!url.equals(imageUrl)) {
            return;
        }

        // The 1.0f factor forces float division so the ratio is not truncated to 0. For example,
        // 512 of 2048 bytes gives 0.25, which becomes 25 after multiplying by 100 and casting.
        int percentage = (int) ((1.0f * bytesRead / totalBytes) * 100);
        progressView.setProgress(percentage);

        if (isDone) {
            ProgressListenerRegistry.removeListener(this);
            progressView.setVisibility(View.GONE);
        }
    }
}
