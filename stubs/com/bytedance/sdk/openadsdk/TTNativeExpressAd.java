// Stand-in for the ad SDK's native express ad: a blank view that renders at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    // transient: feed entities hold an ad, and Gson reads their types (the SDK's type is an interface)
    private final transient View view;
    private final transient float width;
    private final transient float height;
    private transient ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        view = new FrameLayout(context);
        this.width = width;
        this.height = height;
    }

    public View getExpressAdView() {
        return view;
    }

    /** 5: a large image. */
    public int getImageMode() {
        return 5;
    }

    /** 2: opens a page in a browser (never 4, a download). */
    public int getInteractionType() {
        return 2;
    }

    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    /** Answers onRenderSuccess on the main looper. */
    public void render() {
        final ExpressAdInteractionListener l = listener;
        if (l != null) {
            TTAdNative.post(() -> l.onRenderSuccess(view, width, height), 0);
        }
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public interface ExpressVideoAdListener {
        void onClickRetry();

        void onProgressUpdate(long total, long current);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoError(int errorCode, int extraCode);

        void onVideoLoad();

        void onVideoAdStartPlay();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
