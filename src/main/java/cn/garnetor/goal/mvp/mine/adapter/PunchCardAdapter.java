/*
 * RecyclerView adapter for the images picked for a punch card, including an add tile. When
 * bean.Sy() is true, a row shows the add icon, and its click calls listener.onClick. Otherwise the
 * row loads the file at the bean's path with Glide and shows a cancel button whose click calls
 * listener.onDelete with that path. setItems replaces the list and redraws every row, and Glide's
 * context is taken from the parent in onCreateViewHolder, which RecyclerView runs before binding a
 * holder.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;

import java.io.File;
import java.util.List;

import me.jessyan.art.http.imageloader.glide.GlideArt;
import me.nereo.multi_image_selector.bean.SelectBean;

public class PunchCardAdapter extends RecyclerView.Adapter<PunchCardAdapter.PunchCardViewHolder> {
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it without a check.
     */
    private List<SelectBean> items;
    private PunchCardListener listener;
    private Context context;

    public PunchCardAdapter(List<SelectBean> items) {
        this.items = items;
    }

    /**
     * The listener may stay null; every click checks it before calling.
     */
    public void setListener(PunchCardListener listener) {
        this.listener = listener;
    }

    public interface PunchCardListener {
        void onClick();

        void onDelete(String path);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PunchCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_user_detail_iv)
        ImageView mPunchCardIv;
        @BindView(R.id.item_user_detail_iv_cancle)
        CircleImageView mPunchCardIvCancle;

        public PunchCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<SelectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PunchCardViewHolder p, int i) {
        final SelectBean bean = items.get(i);
        Log.i("PunchCardAdapter", "onBindViewHolder:"+ bean.getPath()+ ";i:" + i);
        Log.i("PunchCardAdapter", "onBindViewHolder: i:" + i);
        // Both branches set the cancel button's visibility and the image's click listener, because
        // recycled holders keep the state of their previous item. Clearing the image click in the
        // else branch stops a former add tile's handler from firing on a photo.
        if (bean.Sy()) {
            p.mPunchCardIvCancle.setVisibility(View.GONE);
            p.mPunchCardIv.setImageResource(R.drawable.ic_add);
            p.mPunchCardIv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
        } else {
            p.mPunchCardIvCancle.setVisibility(View.VISIBLE);
            p.mPunchCardIv.setOnClickListener(null);
            GlideArt.with(context)
                    .asBitmap()
                    .load(new File(bean.getPath()))
                    .into(p.mPunchCardIv);
            p.mPunchCardIvCancle.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete(bean.getPath());
                }
            });
        }
    }

    @NonNull
    @Override
    public PunchCardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored here because onBindViewHolder needs it for Glide.
        context = viewGroup.getContext();
        return new PunchCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_punch_card, viewGroup, false));
    }
}
