package cn.garnetor.goal.app.refresh.pulltorefresh;

import android.view.View;

/**
 * The refresh callback of {@link PtrFrameLayout} in its short form: {@code e} starts the refresh.
 * By default a pull is allowed while the content can't scroll further up.
 */
public interface d_2 {
    void e(PtrFrameLayout frame);

    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !PtrFrameLayout.canChildScrollUp(content);
    }
}
