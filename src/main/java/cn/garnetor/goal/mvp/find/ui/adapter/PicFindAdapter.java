/*
 * RecyclerView adapter that shows a list of image URL strings, one find_recycle_pic layout per
 * entry. The list arrives through the two-argument constructor or through setData; with no list
 * the adapter reports zero items. Each holder loads its URL with Glide into the ImageView, using
 * ic_small_said as both placeholder and error image, and sets a NoopClickListener on the
 * surrounding frame.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.garnetor.goal.R;
import me.jessyan.art.http.imageloader.glide.GlideArt;

import java.util.ArrayList;

public class PicFindAdapter extends RecyclerView.Adapter<PicFindAdapter.PicFindViewHolder> {

    private Activity mContext;
    private ArrayList<String> mData;


    public PicFindAdapter(Activity mContext) {
        this.mContext = mContext;
    }
    public PicFindAdapter(Activity mContext,ArrayList<String> data) {
        this.mContext = mContext;
        mData=data;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView pools recycled
        // holders by type, so a holder is only reused for the same position.
        return position;
    }

    @NonNull
    @Override
    public PicFindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView;
        // Inflating with a null parent means the layout root's XML layout params are not resolved
        // against the RecyclerView.
        layoutView = View.inflate(mContext, R.layout.find_recycle_pic, null);

        PicFindViewHolder viewHolder = new PicFindViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PicFindViewHolder holder, int position) {
            // This is reached only for positions below getItemCount, which is 0 for a null list,
            // so mData is non-null here.
            holder.bindData(mContext,mData.get(position),mData);
    }
    public void setData(ArrayList<String> data){
        mData=data;
        // notifyDataSetChanged rebinds every row, since no finer change events are sent for the
        // new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData!=null){
            return mData.size();
        }else{
            return 0;
        }
    }

    static class PicFindViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private FrameLayout fl_find_pic;
        public PicFindViewHolder(View itemView) {
            super(itemView);
            ivPic=itemView.findViewById(R.id.iv_pic_find);
            fl_find_pic= itemView.findViewById(R.id.fl_find_pic);
        }
        public void bindData(final Activity activity, final String url, final ArrayList<String> list) {
            GlideArt.with(activity).load( "" + url).placeholder(R.drawable.ic_small_said).error(R.drawable.ic_small_said).into(ivPic);
            fl_find_pic.setOnClickListener(new NoopClickListener(this));
        }

    }
}
