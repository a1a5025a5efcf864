/*
 * A Glide target that inspects a loaded Drawable before the real display request runs. If the
 * image is taller than the screen, the PhotoView is switched to CENTER_CROP. Then the stored
 * requestBuilder is loaded into the PhotoView. The width and height passed to the constructor size
 * only this first load.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.garnetor.goal.mvp.common.widget.nineImageview.utils.ScreenUtils;
import cn.garnetor.goal.mvp.common.widget.nineImageview.photoview.PhotoView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class PhotoTarget extends SimpleTarget<Drawable> {
    final NineImagesDetailAdapter adapter;
    final PhotoView photoView;
    final RequestBuilder requestBuilder;
    PhotoTarget(NineImagesDetailAdapter adapter, int width, int height, PhotoView photoView, RequestBuilder requestBuilder) {
        super(width, height);
        this.adapter = adapter;
        this.photoView = photoView;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Compares the intrinsic height in pixels with the screen height for adapter.mContext. For
        // example, a 3000 px tall image on a 2000 px screen gets CENTER_CROP, while a 1500 px one
        // keeps the view's current scale type.
        if (resource.getIntrinsicHeight() > ScreenUtils.getScreenHeight(adapter.mContext)) {
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The scale type is set before into() is called, so the second load is shown with it.
        requestBuilder.into(photoView);
    }
}
