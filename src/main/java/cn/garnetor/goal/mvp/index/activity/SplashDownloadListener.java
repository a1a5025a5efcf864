package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of an advertised app (a download-type splash ad, or one in a rewarded video);
 * it is only logged, under the tag of the screen that shows the ad.
 */
public class SplashDownloadListener implements TTAppDownloadListener {
    private final String tag;

    SplashDownloadListener(SplashLoadListener loadListener) {
        this("SplashActivity");
    }

    protected SplashDownloadListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d(tag, "onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d(tag, "onInstalled");
    }
}
