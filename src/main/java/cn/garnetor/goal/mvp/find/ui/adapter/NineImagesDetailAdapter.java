/*
 * Pages through full-screen images, creating each page in instantiateItem with either a
 * LargeImageView for GIFs or a PhotoView for other images. The shown view and its progress view
 * are stored by position, and loadImage reads them back, so it must be called after that page is
 * created. GIFs are downloaded through Glide into LargeImageTarget while a registered listener
 * reports progress. Other images load through PhotoLoader with a progress callback into
 * PhotoTarget. Taps go to NineImagesDetailActivity.onImageTapped and long presses go to the
 * onImageLongPress hook.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.PhotoLoader;
import cn.garnetor.goal.mvp.common.widget.nineImageview.photoview.OnOutsidePhotoTapListener;
import cn.garnetor.goal.mvp.common.widget.nineImageview.photoview.OnPhotoTapListener;
import cn.garnetor.goal.mvp.common.widget.nineImageview.photoview.PhotoView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.CircleProgressView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.progress.ProgressListenerRegistry;
import cn.garnetor.goal.mvp.find.ui.activity.NineImagesDetailActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.shizhefei.view.largeimage.LargeImageView;

import java.util.List;

/**
 * The adapter itself is the tap, long-click and click listener for all pages and tells them apart
 * by the position tag on each view.
 */
public class NineImagesDetailAdapter extends PagerAdapter implements OnPhotoTapListener, OnOutsidePhotoTapListener, View.OnLongClickListener, View.OnClickListener {
    private static final String TAG = "NineImagesDetailAdapter";
    Context mContext;
    private List<ImageAttr> images;
    private Dialog dialog;
    private LayoutInflater mInflater;
    /**
     * Both arrays are keyed by page position; destroyItem does not remove entries, so a position
     * keeps its last views until instantiateItem overwrites them.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private SparseArray<CircleProgressView> progressViews = new SparseArray<>();

    /**
     * The context must be a NineImagesDetailActivity, because the tap handlers cast it to that
     * type.
     */
    public NineImagesDetailAdapter(Context context, @NonNull List<ImageAttr> imageInfo) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        images = imageInfo;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The cast is unchecked here, unlike in onClick.
     */
    @Override
    public void onPhotoTap(ImageView view) {
        ((NineImagesDetailActivity) mContext).onImageTapped();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root view is inflated without attaching and is added to the container at the end of
        // this method.
        View root = mInflater.inflate(R.layout.item_photoview, container, false);
        ImageAttr imageInfo = images.get(position);
        CircleProgressView progressView = root.findViewById(R.id.progressView);
        PhotoView photoView = root.findViewById(R.id.photoView);
        LargeImageView largeImageView = root.findViewById(R.id.largeImageView);
        // A GIF page shows only the LargeImageView; any other page shows only the PhotoView with
        // FIT_CENTER and the three tap and long-press callbacks.
        if (imageInfo.isGif) {
            largeImageView.setTag(R.id.tag_id, Integer.valueOf(position));
            photoView.setVisibility(View.GONE);
            largeImageView.setVisibility(View.VISIBLE);
            largeImageView.setOnClickListener(this);
            largeImageView.setTag(R.id.tag_id, Integer.valueOf(position));
            mViews.put(position, largeImageView);
        } else {
            largeImageView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setOnPhotoTapListener(this);
            photoView.setOnOutsidePhotoTapListener(this);
            photoView.setOnLongClickListener(this);
            photoView.setTag(R.id.tag_id, Integer.valueOf(position));
            mViews.put(position, photoView);
        }
        progressViews.put(position, progressView);
        // The root returned here is the key object that isViewFromObject compares by identity.
        container.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }

    /**
     * Returns null for a position whose page was never created.
     */
    public View getViewAt(int position) {
        return mViews.get(position);
    }

    public void loadImage(final int position) {
        final ImageAttr imageInfo = images.get(position);
        // A selected attr loads url and an unselected one loads originalUrl.
        String url = imageInfo.selected ? imageInfo.url : imageInfo.originalUrl;
        View view = mViews.get(position);
        final CircleProgressView progressView = progressViews.get(position);
        // Resets the progress to 0 and shows it before the request starts.
        progressView.setProgress(0);
        progressView.setVisibility(View.VISIBLE);
        // These options allow the memory cache, turn off the disk cache and ask for the original
        // size, and only the non-GIF branch uses them.
        RequestOptions options = RequestOptions.placeholderOf(R.color.ymj_placeholder)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        if (imageInfo.isGif) {
            // The progress listener is registered before the download starts so it can receive
            // progress for this URL.
            ProgressImageListener imageListener = new ProgressImageListener(this, url, progressView);
            ProgressListenerRegistry.register(imageListener);
            Glide.with(mContext).downloadOnly().load(url).into(new LargeImageTarget(this, view, progressView));

        } else {
            // The cast holds because instantiateItem stores a PhotoView for every non-GIF
            // position.
            final PhotoView photoView = (PhotoView) view;
            PhotoLoader photoLoader = PhotoLoader.of(photoView);
            photoLoader.addProgressListener(url, new PhotoLoader.OnProgressListener() {
                @Override
                public void update(int progress, boolean complete, Exception e) {
                    progressView.setProgress(progress);
                    // The progress view hides once the loader reports the load complete.
                    progressView.setVisibility(complete ? View.GONE : View.VISIBLE);
                }
            });
            RequestBuilder<Drawable> requestBuilder = photoLoader.load(url, options).transition(DrawableTransitionOptions.withCrossFade());
            // The target gets the request builder along with the original-size bounds.
            requestBuilder.into(new PhotoTarget(this, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, photoView, requestBuilder));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void onClick(View v) {
        int index = (int) v.getTag(R.id.tag_id);
        // Only the large image view routes taps to the activity, and only after checking the
        // context's type.
        if (v.getId() == R.id.largeImageView) {
            if (this.mContext instanceof NineImagesDetailActivity) {
                ((NineImagesDetailActivity) this.mContext).onImageTapped();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Reads the position tag set in instantiateItem and returns true, which consumes the long
        // press.
        int index = (int) v.getTag(R.id.tag_id);
        onImageLongPress(index);
        return true;
    }

    /**
     * Empty hook, so a long press currently does nothing beyond being consumed.
     */
    public void onImageLongPress(final int position) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * A tap outside the photo is handled the same way as a tap on it.
     */
    @Override
    public void onOutsidePhotoTap(ImageView imageView, float x, float y) {
        ((NineImagesDetailActivity) mContext).onImageTapped();
    }
}
