package cn.garnetor.goal.mvp.common.widget.expandabletextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetor.goal.mvp.common.model.entity.ExpandableStatusFix;

/**
 * 可展开收起的文本: while contracted, text longer than three lines is cut to three lines with an
 * ellipsis; expanded, it shows in full. The screens place their own 展开/收起 label and flip the
 * state with setCurrStatus.
 */
public class ExpandableTextView extends AppCompatTextView {
    /** Lines shown while contracted. */
    private static final int CONTRACT_LINES = 3;
    private String content;
    private StatusType currStatus = StatusType.STATUS_CONTRACT;
    private ExpandableStatusFix model;
    /** The collapse label goes on a line of its own under the text (the screens' label view). */
    private boolean closeInNewLine;
    private boolean needAlwaysShowRight;
    private boolean canExpand;
    private int lineCount;
    private OnGetLineCountListener lineCountListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the state kept on the item, so a recycled row shows its own item's state; an item
     * without one starts contracted.
     */
    public void bind(ExpandableStatusFix model) {
        this.model = model;
        StatusType status = model == null ? null : model.getStatus();
        currStatus = status == null ? StatusType.STATUS_CONTRACT : status;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        apply();
    }

    public void setCurrStatus(StatusType status) {
        currStatus = status;
        if (model != null) model.setStatus(status);
        if (content != null) apply();
    }

    /**
     * true while expanded.
     */
    public boolean getModel() {
        return currStatus == StatusType.STATUS_EXPAND;
    }

    /**
     * Whether the text runs past the contracted lines (always true with setNeedAlwaysShowRight).
     */
    public boolean getCanExpand() {
        return canExpand;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    /**
     * true reports the text as expandable even when it fits, so the toggle label always shows.
     */
    public void setNeedAlwaysShowRight(boolean needAlwaysShowRight) {
        this.needAlwaysShowRight = needAlwaysShowRight;
        if (content != null) apply();
    }

    /**
     * A listener set after setContent is told the current count at once.
     */
    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        this.lineCountListener = listener;
        if (listener != null && content != null) listener.onGetLineCount(lineCount, canExpand);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && content != null) post(this::apply);
    }

    private void apply() {
        int width = availableWidth();
        if (width > 0) {
            lineCount = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount();
        }
        canExpand = needAlwaysShowRight || lineCount > CONTRACT_LINES;
        boolean contracted = canExpand && currStatus != StatusType.STATUS_EXPAND;
        setMaxLines(contracted ? CONTRACT_LINES : Integer.MAX_VALUE);
        setEllipsize(contracted ? TextUtils.TruncateAt.END : null);
        setText(content);
        if (lineCountListener != null) lineCountListener.onGetLineCount(lineCount, canExpand);
    }

    /**
     * Text width; before this view is laid out (e.g. just made visible) it is estimated from the
     * nearest measured parent less the paddings and margins on the way, or from the screen width.
     */
    private int availableWidth() {
        int width = getWidth();
        int inset = 0;
        View view = this;
        while (width <= 0 && view.getParent() instanceof View) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                inset += lp.leftMargin + lp.rightMargin;
            }
            view = (View) view.getParent();
            inset += view.getPaddingLeft() + view.getPaddingRight();
            width = view.getWidth() > 0 ? view.getWidth() - inset : 0;
        }
        if (width <= 0) width = getResources().getDisplayMetrics().widthPixels - inset;
        return width - getPaddingLeft() - getPaddingRight();
    }

    public interface OnGetLineCountListener {
        /**
         * @param canExpand the text is longer than the contracted lines
         */
        void onGetLineCount(int lineCount, boolean canExpand);
    }
}
