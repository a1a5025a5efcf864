/*
 * Playback callbacks for a shown rewarded video; only the reward check acts, reaching the owning
 * activity through the load listener.
 */
package cn.garnetor.goal.mvp.ad.ui.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final RewardLoadListener loadListener;

    RewardInteractionListener(RewardLoadListener rewardLoadListener) {
        loadListener = rewardLoadListener;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {
        //关闭广告回调
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // A verified reward goes to onRewardVerified, any other outcome to back.
        if (rewardVerify) {
            // 广告奖励
            loadListener.activity.onRewardVerified();
        } else {
            loadListener.activity.back();
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}
