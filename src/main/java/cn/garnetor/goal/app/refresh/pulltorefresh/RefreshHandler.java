package cn.garnetor.goal.app.refresh.pulltorefresh;

/**
 * The same contract as {@link PtrHandler}, under the name some screens implement.
 */
public interface RefreshHandler extends PtrHandler {
}
