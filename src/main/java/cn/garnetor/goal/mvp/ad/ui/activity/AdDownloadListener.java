package cn.garnetor.goal.mvp.ad.ui.activity;

import cn.garnetor.goal.mvp.index.activity.SplashDownloadListener;

/**
 * Download progress of an app advertised in a rewarded video; it is only logged.
 */
class AdDownloadListener extends SplashDownloadListener {

    AdDownloadListener(RewardLoadListener loadListener) {
        super("RewardVideoActivity");
    }
}
