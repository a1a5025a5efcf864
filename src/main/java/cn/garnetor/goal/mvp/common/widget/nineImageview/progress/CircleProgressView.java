/*
 * Draws download progress as a ring with its percentage in the middle. The ring's colour and its
 * text style are set in the constructors; setProgress stores a clamped value and asks for a
 * redraw. onDraw rebuilds the ring's bounds from the current size on every pass, then draws a
 * faint full circle, the white arc for the progress and the text.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 圆形进度: a ring filled clockwise from the top by the progress (0..100), with the percentage in
 * the middle. Creating one makes Glide report download progress (ProgressListenerRegistry).
 */
public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(TextHelper.dp2px(context, 3));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TextHelper.sp2px(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // isInEditMode is true only in the layout editor's preview, so the preview never installs
        // the Glide hook.
        if (!isInEditMode()) ProgressListenerRegistry.install(context);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100 before storing: 150 becomes 100 and -5 becomes 0, so the arc never
        // sweeps past a full turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // A stroke straddles its path, so the stroke width is taken off the diameter to keep the
        // ring inside the view. For example, a 100x80 view with a 9px stroke gives size 71 and an
        // oval whose left edge is at 14.5 and top edge at 4.5.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawOval(oval, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Starts at -90 degrees, which is the top, and sweeps clockwise: a progress of 25 sweeps
        // 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting half their sum moves the
        // baseline until the glyphs sit centred on the view's middle.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
