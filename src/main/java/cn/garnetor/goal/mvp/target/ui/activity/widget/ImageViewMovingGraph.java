/*
 * Image view that bobs upward and back without end. init builds a single ValueAnimator running 0
 * to 100 to 0 over 2000 ms with ease-in-out timing. GraphUpdateListener subtracts each value from
 * mTop, and GraphAnimatorListener sets the image whenever a run starts. The animator starts at
 * construction, is cancelled on detach and is started again on attach.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ImageViewMovingGraph extends AppCompatImageView {

    /**
     * Top from the last layout pass. The update listener offsets from this value, not from the
     * current top, so the offsets never pile up.
     */
    int mTop;

    private ValueAnimator movingAnimation;

    public ImageViewMovingGraph(Context context) {
        super(context);
        init();
    }

    public ImageViewMovingGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewMovingGraph(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init(){
       // Example: with mTop 200, the top runs from 200 to 100 and back to 200 every 2 seconds.
       // RESTART begins again at 0, which matches the end value, so there is no jump.
       movingAnimation = ValueAnimator.ofInt(0, 100, 0);
                movingAnimation.addUpdateListener(new GraphUpdateListener(this));
        movingAnimation.addListener(new GraphAnimatorListener(this));
        movingAnimation.setRepeatMode(ValueAnimator.RESTART);
        movingAnimation.setRepeatCount(ValueAnimator.INFINITE);
        movingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        movingAnimation.setDuration(2000L);
        movingAnimation.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps the animator started in the constructor from being restarted
        // on first attach.
        if (movingAnimation != null && !movingAnimation.isStarted()) {
            movingAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (movingAnimation != null) {
            // Cancelling stops updates while detached, so the top is not moved for a view that is
            // off screen.
            movingAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mTop = top;
    }
}
