/*
 * Holds one line segment with a stroke paint and, as an Animation, fades that paint's alpha over
 * time, so draw renders the segment with whatever alpha the last animation step set. The segment
 * is stored relative to its midpoint, so the canvas must be translated to center before draw for
 * the line to appear at its original place.
 */
package cn.garnetor.goal.app.refresh.pulltorefresh.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {
    public int index;

    public PointF center;

    private PointF startPoint;
    private PointF endPoint;

    private final Paint mPaint = new Paint();

    private float startAlpha = 1.0F;
    private float endAlpha = 0.4F;

    public float translationX;

    public LineAnimation(int index, PointF startPoint, PointF endPoint, int color, int width) {
        this.index = index;

        // The midpoint is the average of the two ends, e.g. ends (0,0) and (10,20) give center
        // (5,10) and stored ends (-5,-10) and (5,10).
        float centerX = (startPoint.x + endPoint.x) / 2.0F;
        float centerY = (startPoint.y + endPoint.y) / 2.0F;
        center = new PointF(centerX, centerY);

        // end points are stored relative to the line's center
        this.startPoint = new PointF(startPoint.x - center.x, startPoint.y - center.y);
        this.endPoint = new PointF(endPoint.x - center.x, endPoint.y - center.y);

        setColor(color);
        setStrokeWidth(width);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.STROKE);
    }

    public void randomizeTranslationX(int distance) {
        Random random = new Random();
        // nextInt returns 0 to distance-1, so the result lies in 1..distance, e.g. distance 10 and
        // a draw of 3 give 7; distance must be positive or nextInt throws.
        translationX = -random.nextInt(distance) + distance;
    }

    public void setStrokeWidth(int width) {
        this.mPaint.setStrokeWidth((float) width);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend between the two alphas, e.g. 1.0 to 0.4 at time 0.5 gives 0.7, which
        // setAlpha turns into 178.
        setAlpha(this.startAlpha + (this.endAlpha - this.startAlpha) * interpolatedTime);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(this.startPoint.x, this.startPoint.y, this.endPoint.x, this.endPoint.y, this.mPaint);
    }

    public void startFade(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        super.start();
    }

    public void setAlpha(float alpha) {
        this.mPaint.setAlpha((int) (255.0F * alpha));
    }

    public void setColor(int color) {
        this.mPaint.setColor(color);
    }
}
