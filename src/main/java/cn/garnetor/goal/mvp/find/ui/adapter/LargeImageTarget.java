/*
 * Receives a downloaded image file from a Glide request and hands it to a LargeImageView for
 * display. First it wires a LargeImageStateListener so that the shared progress view follows the
 * load. The view given to the constructor must be a LargeImageView, because it is cast without a
 * check when the file arrives.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.CircleProgressView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

class LargeImageTarget extends SimpleTarget<File> {
    final NineImagesDetailAdapter adapter;
    final View view;
    final CircleProgressView progressView;
    LargeImageTarget(NineImagesDetailAdapter adapter, View view, CircleProgressView progressView) {
        this.adapter = adapter;
        this.view = view;
        this.progressView = progressView;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        LargeImageView largeImageView = (LargeImageView) view;
        // The state listener is attached before setImage, so it is in place when loading begins.
        largeImageView.setOnLoadStateChangeListener(new LargeImageStateListener(this));
        largeImageView.setImage(new FileBitmapDecoderFactory(resource));
    }
}
