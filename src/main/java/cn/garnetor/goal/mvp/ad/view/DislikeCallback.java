package cn.garnetor.goal.mvp.ad.view;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Dislike选择回调
 */
class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final MyAdapter adapter;
    final int position;

    DislikeCallback(MyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Cancelling the dislike dialog leaves the list unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int reason, String value) {
        // reason indexes the chosen dislike reason; the ad's own row is the one removed.
        adapter.remove(position);
    }

}
