/*
 * Binds each like record of a check-in detail to a list row. A row tap reports its bind position
 * and record to an optional listener. The liker's avatar is loaded as a circle, and an owner badge
 * appears when the liker's id matches the id stored in UserPrefs. The nickname fills the name
 * view, and the constructor's Context drives both the image loads and the stored-id lookup.
 */
package cn.garnetor.goal.mvp.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailPraiseEntity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import me.jessyan.art.http.imageloader.glide.GlideArt;

public class DetailPraiseAdapter extends BaseQuickAdapter<PunchCardDetailPraiseEntity.ResultsBean, BaseViewHolder> {
    private Context mContext;

    public DetailPraiseAdapter(int layoutId, Context context) {
        super(layoutId);
        this.mContext = context;
    }

    public interface OnPraiseClickListener<T> {
        void onItemClick(int position, T entity);
    }
    /**
     * Raw-typed, so onItemClick receives the bound ResultsBean as its entity; it stays null until
     * setClickListener is called, and taps do nothing until then.
     */
    private OnPraiseClickListener clickListener;
    public void setClickListener(OnPraiseClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * A null item returns without touching any view, so a recycled row keeps whatever the previous
     * bind left in it.
     */
    @Override
    protected void convert(BaseViewHolder helper, PunchCardDetailPraiseEntity.ResultsBean item, final int position) {
        if (item != null) {
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still gets taps; the position is the one captured at this bind.
            helper.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            });
            //头像
            ImageView iv_head= helper.getView(R.id.item_praise_civ_head);
            // An empty avatar URL loads nothing, and the view's previous image is cleared.
            if (!TextHelper.isEmpty(item.getUser().getAvatar_url())) {
                GlideArt.with(mContext)
                        .asBitmap()
                        .transforms(new CircleCrop())
                        .load(item.getUser().getAvatar_url())
                        .into(iv_head);
            } else {
                GlideArt.with(mContext).clear(iv_head);
            }
            //本人标识
            String user_id=item.getUser().getUser_id();
            ImageView iv_owner=helper.getView(R.id.item_praise_iv_is_owner);
            // The badge is shown only when both ids are non-empty and equal. Otherwise it is
            // hidden.
            if (!TextHelper.isEmpty(user_id)&&!TextHelper.isEmpty(UserPrefs.getUserId(mContext))&&user_id.equals(UserPrefs.getUserId(mContext))){
                iv_owner.setVisibility(View.VISIBLE);
            } else {
                iv_owner.setVisibility(View.GONE);
            }

            //name
            TextView tv_name=helper.getView(R.id.item_praise_tv_name);
            // Writing an empty string when TextHelper.isEmpty reports no nickname keeps a recycled
            // row from showing an earlier name.
            if (!TextHelper.isEmpty(item.getUser().getNickname())){
                tv_name.setText(item.getUser().getNickname());
            } else {
                tv_name.setText("");
            }
        }
    }
}
