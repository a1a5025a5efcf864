/*
 * Spins a view one full turn around its vertical axis with a 3D Camera, repeating at constant
 * speed until the animation is cleared. initialize stores the view's centre, and
 * applyTransformation rotates about that centre.
 */
package cn.garnetor.goal.mvp.common.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 红包“开”按钮的翻转: turns the view round its vertical axis, like a spinning coin, until
 * cleared.
 */
public class OpenRotateAnimation extends Animation {
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public OpenRotateAnimation() {
        // Each turn takes 800 ms and repeats forever, and linear interpolation keeps the speed
        // even.
        setDuration(800);
        setRepeatCount(INFINITE);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Camera rotation pivots at the origin, so the matrix is shifted by minus the centre
        // before it and back after it to spin about the view's middle; a 200 px wide view has
        // centerX 100.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
