package cn.garnetor.goal.mvp.common.widget.nineImageview.photoview;

import android.widget.ImageView;

/**
 * A single tap on a PhotoView outside its picture (the margins around it), at view x, y.
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView, float x, float y);
}
