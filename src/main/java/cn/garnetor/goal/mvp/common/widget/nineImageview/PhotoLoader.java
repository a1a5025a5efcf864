/*
 * Loads one picture into a PhotoView with Glide and reports its download progress. The constructor
 * calls ProgressListenerRegistry.install with the view's context. addProgressListener registers a
 * callback that turns the byte counts for its url into a percentage. load attaches a request
 * listener, and on success or failure it unregisters that callback and sends a final update. Call
 * addProgressListener before load to get progress; the caller then starts the returned request
 * with into.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import cn.garnetor.goal.mvp.common.widget.nineImageview.photoview.PhotoView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.ProgressListener;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.ProgressListenerRegistry;

/**
 * Loads one picture into a PhotoView and reports its download progress in percent, ending with
 * complete once the picture is ready or has failed.
 */
public class PhotoLoader {
    private final PhotoView photoView;
    private String url;
    private OnProgressListener onProgressListener;
    private ProgressListener progressListener;

    private PhotoLoader(PhotoView photoView) {
        this.photoView = photoView;
        ProgressListenerRegistry.install(photoView.getContext());
    }

    public static PhotoLoader of(PhotoView photoView) {
        return new PhotoLoader(photoView);
    }

    public PhotoLoader addProgressListener(String url, OnProgressListener listener) {
        this.url = url;
        this.onProgressListener = listener;
        progressListener = (imageUrl, bytesRead, totalBytes, isDone, exception) -> {
            // Only updates for this loader's url that have a known total and are not done count
            // here; the final report comes from finish.
            if (totalBytes > 0 && !isDone && imageUrl.equals(this.url)) {
                // Multiplying by 100 before dividing keeps the percentage exact in integers: 512
                // bytes read of 2048 gives 25.
                onProgressListener.update((int) (bytesRead * 100 / totalBytes), false, null);
            }
        };
        ProgressListenerRegistry.register(progressListener);
        return this;
    }

    public RequestBuilder<Drawable> load(String url, RequestOptions options) {
        // Both callbacks return false, so Glide still puts the picture or the error drawable on
        // the target.
        return Glide.with(photoView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                finish(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                finish(null);
                return false;
            }
        });
    }

    private void finish(Exception e) {
        // The progress callback is unregistered on either outcome.
        ProgressListenerRegistry.removeListener(progressListener);
        // Success reports 100 and failure reports 0, both with complete set to true, and a failure
        // also passes on Glide's exception.
        if (onProgressListener != null) onProgressListener.update(e == null ? 100 : 0, true, e);
    }

    public interface OnProgressListener {
        void update(int progress, boolean complete, Exception e);
    }
}
