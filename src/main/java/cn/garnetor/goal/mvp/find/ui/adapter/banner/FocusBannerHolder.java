/*
 * Builds and binds one focus banner page. The first a method inflates item_slide_mode and keeps it
 * in itemView. The second loads the banner image with Glide, using background_icon as placeholder
 * and error image, and attaches a BannerFocusClickListener. Binding reads itemView, so the
 * inflating method must run first on the same instance.
 */
package cn.garnetor.goal.mvp.find.ui.adapter.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class FocusBannerHolder implements com.zhpan.bannerview.c.b_2<BannerEntity.FocusBean> {
    private View itemView;

    private int layoutId;

    public FocusBannerHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View a(ViewGroup viewGroup, Context context, int resId) {
        itemView = View.inflate(context, R.layout.item_slide_mode, null);
        return itemView;
    }

    @Override
    public void a(Context context, BannerEntity.FocusBean data, int position, int size) {
        RoundedImageView image = (RoundedImageView) itemView.findViewById(R.id.banner_image);
        me.jessyan.art.http.imageloader.glide.GlideArt.with(context)
            .load( data.getImage()+"")
            .placeholder(R.drawable.background_icon)
            .error(R.drawable.background_icon)
            .into(image);

        // A new listener is attached on each bind and replaces the previous one, so clicks always
        // act on the current data.
        image.setOnClickListener(new BannerFocusClickListener(this,data,context));
    }

}
