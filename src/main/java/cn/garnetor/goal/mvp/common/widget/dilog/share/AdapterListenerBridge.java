/*
 * Forwards a chosen platform id to the ShareFragmentAdapter's listener, which is read at call
 * time, so a listener set after the pages exist still receives it.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

class AdapterListenerBridge implements ValueCallback2<Integer> {
    final ShareFragmentAdapter adapter;

    AdapterListenerBridge(ShareFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(Integer platform) {
        if (adapter.listener != null) {
            adapter.listener.accept(platform);
        }
    }
}
