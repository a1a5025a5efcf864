/*
 * Handles the result of an express ad request for the recommend list and keeps the AdEntity the
 * request was made for. Loaded ads are passed with that entity to the fragment's
 * insertAdsIntoList; errors are only logged.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.util.Log;

import cn.garnetor.goal.mvp.common.model.entity.AdEntity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class RecommendAdLoadListener implements TTAdNative.NativeExpressAdListener {
    private final AdEntity adEntity;
    private final RecommendFragment recommendFragment;

    RecommendAdLoadListener(RecommendFragment recommendFragment, AdEntity adEntity) {
        this.recommendFragment = recommendFragment;
        this.adEntity = adEntity;
    }

    @Override
    public void onError(int code, String message) {
        Log.i(recommendFragment.TAG, "onError: code:" + code + ";message:" + message);
        if (recommendFragment.findRecyclerview != null){

        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Any exception thrown while inserting is caught and printed, so a bad ad result does not
        // escape the callback.
        try {
            // A null or empty result returns without touching the list.
            if (ads == null || ads.isEmpty()) {
                return;
            }
            recommendFragment.insertAdsIntoList(ads, adEntity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
