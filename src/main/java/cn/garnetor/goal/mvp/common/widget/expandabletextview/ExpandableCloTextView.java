package cn.garnetor.goal.mvp.common.widget.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The expandable description of a goal's detail page; the page reads getCanExpand right after
 * setContent to show its 展开/收起 label.
 */
public class ExpandableCloTextView extends ExpandableTextView {

    public ExpandableCloTextView(Context context) {
        super(context);
    }

    public ExpandableCloTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableCloTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
