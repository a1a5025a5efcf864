/*
 * Draws a horizontal row of step markers with a text label centred under each one. The constructor
 * inflates a layout holding a HorizontalStepsViewIndicator and a RelativeLayout for labels, and
 * registers this view as the indicator's draw listener. The chained with* methods either pass
 * icons and line colours on to the indicator or keep label colours here; withSteps gives the step
 * list to both. Each time the indicator calls onDraw, the labels are rebuilt from the step list at
 * the circle centres the indicator reports, so label settings only show up at the next such
 * callback.
 */
package cn.garnetor.goal.mvp.common.widget.banner.stepview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.model.entity.StepBean;

import java.util.List;

public class HorizontalStepView extends LinearLayout implements HorizontalStepsViewIndicator.OnDrawListener {
    private HorizontalStepsViewIndicator stepsIndicator;
    private List<StepBean> stepBeans;


    /**
     * Field initialisers run after the LinearLayout super constructor returns, so getContext() is
     * already set here; the with* methods can replace these defaults.
     */
    private int unselectedColor = ContextCompat.getColor(getContext(), R.color.ymj_d8d8d8);
    private int selectedColor = ContextCompat.getColor(getContext(), R.color.ymj_dilog_0091ff);
    private int defaultColor = ContextCompat.getColor(getContext(), R.color.ymj_d8d8d8);
    private RelativeLayout textContainer;
    private int textSize = 14;
    private TextView mTextView;
    @SuppressWarnings("unused")
    private int currentStep;

    public HorizontalStepView withAttentionIcon(Drawable drawable) {
        this.stepsIndicator.setAttentionIcon(drawable);
        return this;
    }

    public HorizontalStepView withDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public HorizontalStepView withCompleteIcon(Drawable drawable) {
        this.stepsIndicator.setCompleteIcon(drawable);
        return this;
    }

    public HorizontalStepView withUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        return this;
    }

    /**
     * 设置默认的icon
     */
    public HorizontalStepView withDefaultIcon(Drawable drawable) {
        this.stepsIndicator.setDefaultIcon(drawable);
        return this;
    }

    public HorizontalStepView withCompletedLineColor(int color) {
        this.stepsIndicator.setCompletedLineColor(color);
        return this;
    }

    public HorizontalStepView withUnCompletedLineColor(int color) {
        this.stepsIndicator.setUnCompletedLineColor(color);
        return this;
    }

    /**
     * The same list is kept here for the labels and handed to the indicator for its markers; no
     * label appears before this call, because onDraw skips a null list.
     */
    public HorizontalStepView withSteps(List<StepBean> stepBeans) {
        this.stepBeans = stepBeans;
        this.stepsIndicator.setStepNum(this.stepBeans);
        return this;
    }

    /**
     * The size is in sp, since onDraw applies it with COMPLEX_UNIT_SP; zero or negative values are
     * ignored and the previous size, 14 by default, is kept.
     */
    public HorizontalStepView setTextSize(int textSize) {
        if (textSize > 0) {
            this.textSize = textSize;
        }
        return this;
    }

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_horizontal_stepsview, this);
        stepsIndicator = (HorizontalStepsViewIndicator) view.findViewById(R.id.steps_indicator);
        stepsIndicator.setOnDrawListener(this);
        textContainer = (RelativeLayout) view.findViewById(R.id.rl_text_container);
    }

    @Override
    public void onDraw() {
        if (textContainer == null) return;
        // Clearing first keeps repeated draw callbacks from stacking duplicate labels.
        textContainer.removeAllViews();
        List<Float> list = stepsIndicator.getCircleCenterPointPositionList();
        if (stepBeans != null && list != null && list.size() > 0) {
            // The loop runs over the steps but also indexes the position list, so the indicator
            // must report one centre per step.
            for (int i = 0; i < stepBeans.size(); i++) {
                mTextView = new TextView(getContext());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                mTextView.setText(stepBeans.get(i).getName());
                // An UNSPECIFIED spec lets the label measure at its natural text width, which is
                // needed for centring.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mTextView.measure(w, w);
                int width = mTextView.getMeasuredWidth();
                // Centres the label on its circle: with a centre at 100 px and a label 41 px wide,
                // width / 2 is 20 (integer division), so x is 80.
                mTextView.setX(list.get(i) - (width / 2));
                mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // A state of 0 gets bold text in the selected colour; every other state gets the
                // unselected colour without bold.
                if (stepBeans.get(i).getState() == 0) {
                    mTextView.setTypeface(null, Typeface.BOLD);
                    mTextView.setTextColor(selectedColor);
                } else {
                    mTextView.setTextColor(unselectedColor);
                }
                textContainer.addView(mTextView);
            }
        }

    }

}
