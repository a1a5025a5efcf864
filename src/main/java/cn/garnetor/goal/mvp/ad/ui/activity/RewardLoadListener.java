/*
 * Handles the result of a rewarded video request for one BaseRewardVideoActivity.
 */
package cn.garnetor.goal.mvp.ad.ui.activity;

import cn.garnetor.goal.app.widght.dialog.LoadingDialog;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    final BaseRewardVideoActivity activity;

    RewardLoadListener(BaseRewardVideoActivity baseRewardVideoActivity) {
        activity = baseRewardVideoActivity;
    }

    @Override
    public void onError(int code, String message) {
        // On error the SDK message is toasted and the loading dialog closed; no ad is stored.
        activity.showToast(message);
        LoadingDialog.getInstance().dismissDialog();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LoadingDialog.getInstance().dismissDialog();
        activity.rewardVideoAd = ad;
        activity.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        activity.rewardVideoAd.setDownloadListener(new AdDownloadListener(this));
        // 加载完成后自动播放
        activity.showRewardAd();
    }

    @Override
    public void onRewardVideoCached() {
    }
}
