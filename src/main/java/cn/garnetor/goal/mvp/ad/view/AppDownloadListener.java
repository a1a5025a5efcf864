/*
 * Handles ad SDK download callbacks for one ad row of MyAdapter. Each callback first checks that
 * it is still the adapter's current listener for its holder and returns at once if not, so a
 * listener left on a recycled holder does nothing. Only onDownloadActive does more, setting the
 * downloading flag on its first call.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class AppDownloadListener implements TTAppDownloadListener {

    final MyAdapter adapter;
    final MyAdapter.AdViewHolder holder;

    private boolean downloading;

    AppDownloadListener(MyAdapter adapt, MyAdapter.AdViewHolder adViewHolder) {
        adapter = adapt;
        holder = adViewHolder;
        downloading = false;
    }

    /**
     * This compares by identity, so once a newer listener is stored for the same holder, this one
     * stays stale.
     */
    private boolean isValid() {
        return adapter.downloadListeners.get(holder) == this;
    }

    @Override
    public void onIdle() {
        if (!isValid()) return;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) return;
        if (!downloading) {
            downloading = true;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) return;
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) return;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isValid()) return;
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isValid()) return;
    }
}
