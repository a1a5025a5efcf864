/*
 * Handles the outcome of a splash ad request for WelcomeActivity. Every outcome first sets the
 * activity's timeoutHandled flag. An error, a timeout, a null ad, or an ad without a view or
 * container leads to finishSplash. A loaded ad's view replaces the container's contents and gets
 * an interaction listener, plus a download listener when its interaction type is 4.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadListener implements TTAdNative.SplashAdListener{

    final WelcomeActivity activity;

    SplashLoadListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        Log.d("SplashActivity", message);
        activity.timeoutHandled = true;
        activity.finishSplash();
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        activity.timeoutHandled = true;
        // Removes every pending message and callback on the activity's handler, so nothing already
        // queued there runs after the ad has arrived.
        activity.mHandler.removeCallbacksAndMessages(null);
        if (ad == null) {
            activity.finishSplash();
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        if (view != null&&activity.splashContainer!=null) {
            try {
                //把SplashView 添加到ViewGroup中
                activity.splashContainer.removeAllViews();
                activity.splashContainer.addView(view);
            }catch (Exception e){
                e.printStackTrace();
            }

        } else {
            activity.finishSplash();
        }
        // Listeners are attached even when finishSplash was just called because the view or the
        // container was missing.
        ad.setSplashInteractionListener(new SplashInteractionListener(SplashLoadListener.this));
        // 4: download-type interaction
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new SplashDownloadListener(SplashLoadListener.this));
        }
    }

    @MainThread
    @Override
    public void onTimeout() {
        activity.timeoutHandled = true;
        activity.finishSplash();
    }
}
