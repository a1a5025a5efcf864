/*
 * Reacts to user interaction with a splash ad that is already on screen. Clicks and impressions
 * are only logged, while skipping the ad or letting its countdown run out both end the splash
 * through finishSplash.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener{
    final SplashLoadListener loadListener;

    SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("SplashActivity", "onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.d("SplashActivity", "onAdShow");
    }

    @Override
    public void onAdSkip() {
        Log.d("SplashActivity", "onAdSkip");
        // The activity is reached through the load listener that created this object, so both exit
        // paths close the same WelcomeActivity without holding a second reference.
        loadListener.activity.finishSplash();
    }

    @Override
    public void onAdTimeOver() {
        Log.d("SplashActivity", "onAdTimeOver");
        loadListener.activity.finishSplash();
    }
}
