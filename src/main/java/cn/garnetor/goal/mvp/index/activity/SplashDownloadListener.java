package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of a download-type splash ad; it is only logged.
 */
class SplashDownloadListener implements TTAppDownloadListener {
    final SplashLoadListener loadListener;

    SplashDownloadListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("SplashActivity", "onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("SplashActivity", "onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("SplashActivity", "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("SplashActivity", "onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("SplashActivity", "onInstalled");
    }
}
