/*
 * Relays a platform id from a SharePlatformAdapter cell click to the owning
 * SharePlatformFragment's listener. The listener is looked up on each call, and a null listener
 * drops the id.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

class FragmentListenerBridge implements ValueCallback2<Integer> {
    final SharePlatformFragment fragment;

    FragmentListenerBridge(SharePlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer platform) {
        if (fragment.listener != null) {
            fragment.listener.accept(platform);
        }
    }
}
