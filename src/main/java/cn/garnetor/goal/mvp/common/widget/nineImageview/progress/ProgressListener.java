package cn.garnetor.goal.mvp.common.widget.nineImageview.progress;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Download progress of a picture that Glide fetches over http, reported on the main thread.
 */
public interface ProgressListener {
    /**
     * @param totalBytes 0 while the size is unknown
     * @param exception  set when the download failed (with isDone)
     */
    void onProgress(String imageUrl, long bytesRead, long totalBytes, boolean isDone, GlideException exception);
}
