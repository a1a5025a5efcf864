/*
 * Adds pinch, double-tap and drag zoom to an image view by switching it to the MATRIX scale type
 * while it is zoomed. Touches go first to a ScaleGestureDetector and, when no pinch is under way,
 * to a GestureDetector. Both lead to zoomBy, which keeps zoom between 1 and 3, copies the image
 * matrix on the first zoom-in, and restores the remembered scale type when zoom comes back to
 * about 1. applyMatrix keeps the scaled picture filling the view or centred in it. Setting a new
 * drawable or scale type drops any zoom.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 可缩放的图片: pinch or double-tap to zoom (up to 3x), drag while zoomed; single taps are reported
 * as on or outside the picture. The scale type set from outside is the unzoomed look.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;
    private final Matrix matrix = new Matrix();
    /**
     * This is the scale type to return to; null means the view is unzoomed and showing the outside
     * scale type.
     */
    private ScaleType baseType;
    /**
     * This is the zoom relative to the unzoomed look, kept between 1 and MAX_ZOOM.
     */
    private float zoom = 1f;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private GestureDetector gestures;
    private ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap at zoom 1 doubles the zoom around the tap point. When already
                // zoomed, the factor 1/zoom brings it back to 1; for example, zoom 2.5 is
                // multiplied by 0.4.
                zoomBy(zoom > 1f ? 1f / zoom : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags are not used while unzoomed.
                if (zoom <= 1f) return false;
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // A scale type set from outside becomes the new unzoomed look, and any zoom is dropped
        // without bringing back the earlier type.
        baseType = null;
        zoom = 1f;
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new picture starts unzoomed.
        if (baseType != null) super.setScaleType(baseType);
        baseType = null;
        zoom = 1f;
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the pinch detector, and the gesture detector sees an event only when
        // no pinch is in progress, so a pinch is not also read as taps or scrolls.
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        // While zoomed, drags move the picture instead of paging.
        if (zoom > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        // super still handles standard clicks, but this method always returns true so the view
        // keeps the whole gesture.
        super.onTouchEvent(event);
        return true;
    }

    private RectF pictureRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(d.getBounds());
        // The image matrix maps the drawable bounds to the picture's place in the content area,
        // and adding padding puts it in the view coordinates that taps use.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private void onTap(float x, float y) {
        RectF rect = pictureRect();
        if (rect != null && rect.contains(x, y)) {
            if (photoTapListener != null) photoTapListener.onPhotoTap(this);
        } else if (outsidePhotoTapListener != null) {
            outsidePhotoTapListener.onOutsidePhotoTap(this, x, y);
        }
    }

    private void zoomBy(float factor, float x, float y) {
        if (getDrawable() == null) return;
        // This keeps the resulting zoom within 1 to 3 and turns it back into a relative factor. At
        // zoom 2.5, a pinch factor of 1.6 would give 4, which is capped at 3, so the factor
        // becomes 1.2.
        factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor)) / zoom;
        // Zooming out while already unzoomed does nothing.
        if (baseType == null && factor <= 1f) return;
        if (baseType == null) {
            // Zooming starts from what the outside scale type shows.
            matrix.set(getImageMatrix());
            baseType = getScaleType();
            super.setScaleType(ScaleType.MATRIX);
        }
        zoom *= factor;
        // Subtracting the padding turns the focus point into content coordinates, which is what
        // the matrix uses.
        matrix.postScale(factor, factor, x - getPaddingLeft(), y - getPaddingTop());
        // Within 1% of unzoomed, the outside scale type is restored, which also clears any drift
        // built up from repeated factors.
        if (zoom <= 1.01f) {
            super.setScaleType(baseType);
            baseType = null;
            zoom = 1f;
            return;
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture over the view: centred on an axis where it is smaller, else with no
     * gap at its edges.
     */
    private void applyMatrix() {
        RectF rect = new RectF(getDrawable().getBounds());
        matrix.mapRect(rect);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The correction is added after each scale or drag, so the picture never leaves a gap at
        // an edge that it is large enough to cover.
        matrix.postTranslate(shift(rect.left, rect.right, w), shift(rect.top, rect.bottom, h));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        // A picture smaller than the view is centred: a 200 px wide picture at left 30 in a 300 px
        // view moves by (300 - 200) / 2 - 30 = 20.
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        // A larger picture is pulled back to close a gap at its start or end; at left -50 and
        // right 350 in a 300 px view, no move is needed.
        return end < size ? size - end : 0;
    }
}
