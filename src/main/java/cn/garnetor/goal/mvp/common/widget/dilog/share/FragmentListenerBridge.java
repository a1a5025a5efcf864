package cn.garnetor.goal.mvp.common.widget.dilog.share;

import cn.garnetor.goal.mvp.common.widget.AvatarClickListener;

/**
 * Passes a click from the grid adapter to the fragment's listener. The listener is looked up at
 * click time, and a null one is ignored.
 */
class FragmentListenerBridge implements AvatarClickListener<Integer> {
    final SharePlatformFragment fragment;

    FragmentListenerBridge(SharePlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlatformSelected(Integer platform) {
        if (fragment.listener != null) {
            fragment.listener.onPlatformSelected(platform);
        }
    }
}
