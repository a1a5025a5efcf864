/*
 * Draws a horizontal progress bar with a text label: a rounded track, a gradient fill whose right
 * end depends on a 0–100 percent, and a text line centred vertically. The constructors read the
 * percent, colours, text and offsets from XML attributes into fields, and onDraw rebuilds the fill
 * path from those fields on every pass. setDefaultPercent and setText schedule a redraw; the other
 * setters only store the value for the next draw.
 */
package cn.garnetor.goal.mvp.common.widget.pb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

/**
 * 带数字的进度条
 */
public class PercentTextLayout extends View {
    //进度条颜色
    private int backColor;
    //进度条默认颜色
    private int backColorDefault;
    //进度
    private int defaultPercent;
    //显示的文字
    private String mText;
    //文字左对齐
    private int textAlignLeft;
    //字体颜色
    private int mTextColor;
    //字体大小
    private int textSize;
    //获取到文字的宽高
    private Rect textBounds;

    public PercentTextLayout(Context context) {
        this(context, null);
    }

    public PercentTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * getIndexCount only counts attributes that have a value in the layout, so any attribute left
     * out keeps its Java default (0 or null), not the fallback passed to getColor or getInt.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PercentText, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // The case numbers are positions in R.styleable.PercentText, so reordering that
            // styleable changes which field each value lands in.
            switch (attr) {
                case 0:
                    textAlignLeft = typedArray.getDimensionPixelSize(attr, (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources()
                                    .getDisplayMetrics()));
                    break;
                case 1:
                    backColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case 2:
                    backColorDefault = typedArray.getColor(attr, Color.WHITE);
                    break;
                case 3:
                    defaultPercent = typedArray.getInt(attr, 50);
                    break;
                case 4:
                    mText = typedArray.getString(attr);
                    break;
                case 5:
                    mTextColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case 6:
                    textSize = typedArray.getDimensionPixelSize(attr, (int) TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources()
                                    .getDisplayMetrics()));
                    break;
            }
        }
        // The TypedArray must be recycled once read and must not be used after this call.
        typedArray.recycle();
    }

    public int getBackColor() {
        return backColor;
    }

    public int getBackColorDefault() {
        return backColorDefault;
    }

    public int getDefaultPercent() {
        return defaultPercent;
    }

    public String getText() {
        return mText;
    }

    public int getTextAlignLeft() {
        return textAlignLeft;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int firstColor = getResources().getColor(R.color.ymj_early_37cf7f);
        int secondColor = getResources().getColor(R.color.ymj_early_15BB84);
        int thirdColor = getResources().getColor(R.color.ymj_early_14b36a);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        //默认的
        paint.setAntiAlias(true);// 去锯齿
        paint.setDither(true);
        paint.setColor(backColorDefault);
        // The track fills the whole measured size, with 5dp corner radii matching the fill shape
        // drawn below.
        RectF rectf = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectf, ResourceUtils.dpToPx(getContext(), 5.0F), ResourceUtils.dpToPx(getContext(), 5.0F), paint);

        // No percentText in the layout and no setText yet draws no text.
        String text = mText == null ? "" : mText;
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        Path textpath = new Path();

        // The fill outline starts at the left edge at half height, and its right end is shaped by
        // the percent branches below.
        textpath.moveTo(0, getHeight() / 2);
        // The clamp is written back into the field, so getDefaultPercent returns the clamped value
        // after a draw.
        if (defaultPercent < 0) {
            defaultPercent = 0;
        }
        if (defaultPercent > 100) {
            defaultPercent = 100;
        }
        // Between 2 and 98 the right edge slants: with width 200 and percent 50 it runs from x=102
        // at the top to x=98 at the bottom, using integer arithmetic.
        if (defaultPercent >= 2 && defaultPercent <= 98) {
            textpath.lineTo((defaultPercent + 1) * getWidth() / 100, 0);
            textpath.lineTo((defaultPercent - 1) * getWidth() / 100, getHeight());
        } else if (defaultPercent < 2) {
            // Near zero the outline collapses to a thin sliver, so the rounded rectangle added
            // below sets the visible fill.
            textpath.lineTo(defaultPercent * getWidth() / 100, 0);
        } else if (defaultPercent > 98) {
            // Above 98 both points sit on the middle line, so the full-width rounded rectangle
            // alone gives the end shape.
            textpath.lineTo(getWidth(), getHeight() / 2);
            textpath.lineTo(defaultPercent * getWidth() / 100, getHeight() / 2);
        }
        textpath.lineTo(0, getHeight() / 2);
        textpath.close();

        paint.setColor(firstColor);
        // Three colours spread evenly along the full width, and CLAMP repeats the edge colours
        // beyond it, so the colour at a given x stays the same whatever the percent.
        Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[]{firstColor, secondColor, thirdColor}, null, Shader.TileMode.CLAMP);//CLAMP 拉伸
        paint.setShader(mShader);
        // The rectangle stops 1% short, where the slanted edge takes over; above 98 it runs to the
        // full percent width.
        if (defaultPercent <= 98) {
            textpath.addRoundRect(new RectF(0, 0, (defaultPercent - 1) * getWidth() / 100, getHeight()), ResourceUtils.dpToPx(getContext(), 5.0F), ResourceUtils.dpToPx(getContext(), 5.0F), Path.Direction.CW);
        } else {
            textpath.addRoundRect(new RectF(0, 0, defaultPercent * getWidth() / 100, getHeight()), ResourceUtils.dpToPx(getContext(), 5.0F), ResourceUtils.dpToPx(getContext(), 5.0F), Path.Direction.CW);
        }
        canvas.drawPath(textpath, paint);

        // 绘制字体
        paint.setColor(mTextColor);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(3);

        // 文字的baseline需要居中处理
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the text's font box in the view height. With height 40, top -20 and bottom 5:
        // (40 - 5 - 20) / 2 = 7, plus 20 gives baseline 27.
        int defalutY = (getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top;
        // textAlignLeft is used as a pixel x offset from the left edge.
        canvas.drawText(text, textAlignLeft, defalutY, paint);
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public void setBackColorDefault(int backColorDefault) {
        this.backColorDefault = backColorDefault;
    }

    /**
     * postInvalidate can be called from any thread and queues a redraw that applies the new
     * percent.
     */
    public void setDefaultPercent(int defaultPercent) {
        this.defaultPercent = defaultPercent;
        postInvalidate();
    }

    public void setText(String mText) {
        this.mText = mText;
        postInvalidate();
    }

    /**
     * This setter and the colour and size setters below do not invalidate, so their values show
     * only on the next redraw.
     */
    public void setTextAlignLeft(int textAlignLeft) {
        this.textAlignLeft = textAlignLeft;
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
