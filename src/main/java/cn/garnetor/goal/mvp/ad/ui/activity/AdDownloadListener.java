package cn.garnetor.goal.mvp.ad.ui.activity;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download progress of an app advertised in a rewarded video; it is only logged.
 */
class AdDownloadListener implements TTAppDownloadListener {
    final RewardLoadListener loadListener;

    AdDownloadListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("RewardVideoActivity", "onDownloadActive");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("RewardVideoActivity", "onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("RewardVideoActivity", "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("RewardVideoActivity", "onDownloadFinished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("RewardVideoActivity", "onInstalled");
    }
}
