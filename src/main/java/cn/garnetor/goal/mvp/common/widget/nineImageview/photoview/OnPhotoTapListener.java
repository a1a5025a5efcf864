package cn.garnetor.goal.mvp.common.widget.nineImageview.photoview;

import android.widget.ImageView;

/**
 * A single tap on the picture of a PhotoView.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view);
}
