package cn.garnetor.goal.mvp.ad.view;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Dislike选择回调
 */
class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    final MyAdapter adapter;

    DislikeCallback(MyAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Cancelling the dislike dialog leaves the list unchanged.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int position, String value) {
        adapter.remove(position);
    }

}
