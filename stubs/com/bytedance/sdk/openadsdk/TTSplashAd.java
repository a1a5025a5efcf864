// Stand-in for the ad SDK's splash ad: an empty view that times out after 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
    }

    public View getSplashView() {
        return view;
    }

    /** 2: opens a page in a browser (never 4, a download). */
    public int getInteractionType() {
        return 2;
    }

    /** The splash runs out ~3 s after the listener is set: onAdTimeOver on the main looper. */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdNative.post(listener::onAdTimeOver, 3000);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
