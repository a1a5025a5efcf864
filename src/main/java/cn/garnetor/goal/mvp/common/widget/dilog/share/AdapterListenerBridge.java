package cn.garnetor.goal.mvp.common.widget.dilog.share;

import cn.garnetor.goal.mvp.common.widget.AvatarClickListener;

/**
 * Passes a platform click from a page fragment to the pager adapter's listener. The listener is
 * read on each call, and a null one drops the click.
 */
class AdapterListenerBridge implements AvatarClickListener<Integer> {
    final ShareFragmentAdapter adapter;

    AdapterListenerBridge(ShareFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPlatformSelected(Integer platform) {
        if (adapter.listener != null) {
            adapter.listener.onPlatformSelected(platform);
        }
    }
}
