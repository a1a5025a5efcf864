package cn.garnetor.goal.mvp.common.widget.nineImageview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import cn.garnetor.goal.R;

/**
 * Pictures of a NineImageView with what its cells do: each cell shows its thumbnail, and a tap
 * opens the full-screen viewer (NineImagesDetailActivity) at that picture, with the list under
 * EXTRA_IMAGES (ArrayList of ImageAttr) and the tapped index under EXTRA_INDEX.
 */
public class NineImageViewEventAdapter {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_INDEX = "index";
    private static final String DETAIL_ACTIVITY = "cn.garnetor.goal.mvp.find.ui.activity.NineImagesDetailActivity";
    protected final Context context;
    private final List<ImageAttr> imageInfo;

    public NineImageViewEventAdapter(Context context, List<ImageAttr> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<ImageAttr>() : imageInfo;
    }

    public List<ImageAttr> getImageInfo() {
        return imageInfo;
    }

    protected void onDisplayImage(ImageView imageView, ImageAttr attr) {
        String url = attr.thumbnailUrl != null ? attr.thumbnailUrl : attr.url;
        Glide.with(imageView).load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(R.color.ymj_placeholder).error(R.color.ymj_placeholder))
                .into(imageView);
    }

    protected void onImageItemClick(NineImageView view, int index) {
        Intent intent = new Intent().setClassName(context, DETAIL_ACTIVITY)
                .putExtra(EXTRA_IMAGES, new ArrayList<>(imageInfo))
                .putExtra(EXTRA_INDEX, index);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
