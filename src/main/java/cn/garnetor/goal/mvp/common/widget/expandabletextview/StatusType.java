package cn.garnetor.goal.mvp.common.widget.expandabletextview;

/**
 * 展开 / 收起 state of an ExpandableTextView.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
