/*
 * Receives click, show and render events for an express ad shown in the recommend list and logs
 * each one under the fragment's tag.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class RecommendAdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    private final RecommendFragment recommendFragment;

    RecommendAdInteractionListener(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.i(recommendFragment.TAG, "onAdClicked: type:" + type);
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.i(recommendFragment.TAG, "onAdShow: type:" + type);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.i(recommendFragment.TAG, "onRenderFail: msg:" + msg + ";code:" + code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.i(recommendFragment.TAG, "onRenderSuccess: width:" + width + ";height:" + height);
        // Only a successful render touches the UI: the recommend adapter is told that all data
        // changed, which rebinds every visible row.
        recommendFragment.recommendAdapter.notifyDataSetChanged();
    }
}
