/*
 * Video playback listener for one express ad in the recommend list. It logs each playback event
 * under the fragment's tag and changes no state.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class RecommendVideoAdListener implements TTNativeExpressAd.ExpressVideoAdListener {

    private final RecommendFragment recommendFragment;
    /**
     * The ad passed at construction; only onVideoLoad reads it.
     */
    private final TTNativeExpressAd expressAd;

    RecommendVideoAdListener(RecommendFragment recommendFragment, TTNativeExpressAd expressAd) {
        this.recommendFragment = recommendFragment;
        this.expressAd = expressAd;
    }

    @Override
    public void onClickRetry() {
        Log.i(recommendFragment.TAG, "onClickRetry: ");
    }

    @Override
    public void onProgressUpdate(long total, long now) {
        Log.i(recommendFragment.TAG, "onProgressUpdate: ");
    }

    @Override
    public void onVideoAdComplete() {
        Log.i(recommendFragment.TAG, "onVideoAdComplete: ");
    }

    @Override
    public void onVideoAdContinuePlay() {
        Log.i(recommendFragment.TAG, "onVideoAdContinuePlay: ");
    }

    @Override
    public void onVideoAdPaused() {
        Log.i(recommendFragment.TAG, "onVideoAdPaused: ");
    }

    @Override
    public void onVideoError(int code, int surplus) {
        Log.i(recommendFragment.TAG, "onVideoError: ");
    }

    @Override
    public void onVideoLoad() {
        Log.i(recommendFragment.TAG, "onVideoLoad: ");
        // When the video loads, the ad's express view is read only to log its current size.
        View expressAdView = expressAd.getExpressAdView();
        // A view that has not been laid out yet reports 0 for both height and width.
        int height = expressAdView.getHeight();
        int width = expressAdView.getWidth();
        Log.i(recommendFragment.TAG, "onVideoLoad: height:" + height + ";width:" + width);
    }

    @Override
    public void onVideoAdStartPlay() {
        Log.i(recommendFragment.TAG, "onVideoAdStartPlay: ");
    }
}
