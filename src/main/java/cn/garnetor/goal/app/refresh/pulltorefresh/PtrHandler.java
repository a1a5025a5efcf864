package cn.garnetor.goal.app.refresh.pulltorefresh;

/**
 * The refresh callback under its long name: onRefreshBegin runs when a pull is released past the
 * threshold.
 */
public interface PtrHandler extends d_2 {
    void onRefreshBegin(PtrFrameLayout frame);

    @Override
    default void e(PtrFrameLayout frame) {
        onRefreshBegin(frame);
    }
}
