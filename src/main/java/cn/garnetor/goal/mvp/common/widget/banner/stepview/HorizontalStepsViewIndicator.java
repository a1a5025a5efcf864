/*
 * Draws a row of step markers, one for each StepBean, spread between the side paddings and joined
 * by bars. Each onDraw recomputes every marker's centre x into a shared list. It then paints each
 * bar in a colour set by the state of the step the bar leads to, and draws each marker as its
 * state's icon or a filled circle. Last, it calls the OnDrawListener, so a caller can read the
 * fresh centres from getCircleCenterPointPositionList. The setters store their value and
 * invalidate, and setStepNum also requests a layout.
 */
package cn.garnetor.goal.mvp.common.widget.banner.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.model.entity.StepBean;
import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 步骤指示器: one circle per step, spread evenly over the width and joined by lines. A step shows
 * the complete, attention (current) or default icon by its state, or a plain dot in the line
 * colour when no icon is set. The line up to a reached step takes the completed colour.
 */
public class HorizontalStepsViewIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This list is cleared and refilled on every draw, and getCircleCenterPointPositionList
     * returns this same object, so its contents change whenever the view draws.
     */
    private final List<Float> centers = new ArrayList<>();
    /**
     * The marker radius is 8 dp, and it also sets the height that onMeasure asks for.
     */
    private final int radius;
    private final int lineHeight;
    private List<StepBean> steps = new ArrayList<>();
    private Drawable completeIcon;
    private Drawable attentionIcon;
    private Drawable defaultIcon;
    private int completedLineColor;
    private int unCompletedLineColor;
    private OnDrawListener onDrawListener;

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TextHelper.dp2px(context, 8);
        lineHeight = TextHelper.dp2px(context, 2);
        completedLineColor = ContextCompat.getColor(context, R.color.ymj_dilog_0091ff);
        unCompletedLineColor = ContextCompat.getColor(context, R.color.ymj_d8d8d8);
    }

    public void setStepNum(List<StepBean> steps) {
        // null becomes an empty list, so onDraw draws nothing instead of failing on it.
        this.steps = steps == null ? new ArrayList<StepBean>() : steps;
        requestLayout();
        invalidate();
    }

    public void setCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
        invalidate();
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        this.attentionIcon = attentionIcon;
        invalidate();
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
        invalidate();
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
        invalidate();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
        invalidate();
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /**
     * x of each step's circle centre, as of the last draw.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return centers;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one marker plus the vertical padding, and the width takes what the
        // parent offers.
        int height = 2 * radius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        centers.clear();
        // This is the span between the first and last centres: the inner width less one diameter,
        // so the end markers touch the padding.
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - 2f * radius;
        for (int i = 0; i < n; i++) {
            // A lone step is centred on the full width. For 3 steps in 300 px with no padding and
            // a radius of 24, usable is 252 and the centres are 24, 150 and 276.
            centers.add(n == 1 ? getWidth() / 2f : getPaddingLeft() + radius + usable * i / (n - 1));
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i + 1 < n; i++) {
            // A bar takes the completed colour when the step it leads into is in any state other
            // than undone.
            paint.setColor(steps.get(i + 1).getState() != StepBean.STATE_UNDONE ? completedLineColor : unCompletedLineColor);
            // A bar runs from the right edge of one circle to the left edge of the next, so bars
            // and markers do not overlap.
            canvas.drawRect(centers.get(i) + radius, cy - lineHeight / 2f, centers.get(i + 1) - radius, cy + lineHeight / 2f, paint);
        }
        for (int i = 0; i < n; i++) {
            int state = steps.get(i).getState();
            // Any state other than completed or current, undone included, uses defaultIcon.
            Drawable icon = state == StepBean.STATE_COMPLETED ? completeIcon : state == StepBean.STATE_CURRENT ? attentionIcon : defaultIcon;
            int cx = Math.round(centers.get(i));
            if (icon != null) {
                icon.setBounds(cx - radius, (int) cy - radius, cx + radius, (int) cy + radius);
                icon.draw(canvas);
            } else {
                // Without an icon, an undone step is a circle in the uncompleted line colour and a
                // step in any other state is a circle in the completed colour.
                paint.setColor(state == StepBean.STATE_UNDONE ? unCompletedLineColor : completedLineColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
        // This runs at the end of every draw, after the centre list has been refilled.
        if (onDrawListener != null) onDrawListener.onDraw();
    }

    public interface OnDrawListener {
        void onDraw();
    }
}
