package cn.garnetor.goal.mvp.common.widget.expandabletextview;

/**
 * Whether a folding text is shown unfolded (expand) or folded (contract).
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
