/*
 * Shows a list of image URL strings in a BaseQuickAdapter, one PunchCardDetailViewHolder per row.
 * The holder's ImageView is filled by ButterKnife.bind in its constructor through
 * PunchCardDetailAdapter$PunchCardDetailViewHolder_ViewBinding. convert then loads each non-empty
 * URL into that view as a bitmap with Glide, using the context passed at construction.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import me.jessyan.art.http.imageloader.glide.GlideArt;

public class PunchCardDetailAdapter extends BaseQuickAdapter<String, PunchCardDetailAdapter.PunchCardDetailViewHolder> {
    private Context context;

    public PunchCardDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(PunchCardDetailViewHolder helper, String item, int position) {
        // When TextHelper.isEmpty reports the item empty, no load starts, and the recycled
        // ImageView keeps whatever it last showed.
        if (!TextHelper.isEmpty(item)) {
            GlideArt.with(context).asBitmap()
                    .load(item)
                    .into(helper.imageView);
        }
    }

    public class PunchCardDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.item_punch_card_detail_iv)
        ImageView imageView;

        public PunchCardDetailViewHolder(View view) {
            super(view);
            // Binding runs right after super, so imageView is set before convert can use it.
            ButterKnife.bind(this, view);
        }
    }
}
