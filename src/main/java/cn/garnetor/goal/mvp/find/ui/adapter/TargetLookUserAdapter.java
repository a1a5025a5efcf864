/*
 * Fills a ranked list of LookListEntity users. For each row, convert sets the rank badge and loads
 * the avatar into a CircleImageView with Glide. It also shows the user name and intimacy level,
 * marks the row of the user whose id is stored in UserPrefs, and sets a UserAvatarClickListener on
 * the whole row. Every view is set on each bind in both branches, so recycled rows keep no state
 * from earlier items.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;
import me.jessyan.art.http.imageloader.glide.GlideArt;

public class TargetLookUserAdapter extends BaseQuickAdapter<LookListEntity.ResultsBean, BaseViewHolder> {


    private Fragment fragment;
    Activity mContext;

    public TargetLookUserAdapter(Activity ctx, Fragment mfragment, int res) {
        super(res);

        mContext=ctx;
        fragment = mfragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LookListEntity.ResultsBean item, int posit) {
        // Positions 0, 1 and 2 show a blank text over the ic_one, ic_two and ic_three badges. From
        // position 3 on, the text is the 1-based rank on a white background; for example, position
        // 3 shows "4".
        if (posit == 0) {
            helper.setText(R.id.taget_look_tv_num, " ");
            helper.getView(R.id.taget_look_tv_num).setBackgroundResource(R.drawable.ic_one);
        } else if (posit == 1) {
            helper.setText(R.id.taget_look_tv_num, " ");
            helper.getView(R.id.taget_look_tv_num).setBackgroundResource(R.drawable.ic_two);
        } else if (posit == 2) {
            helper.setText(R.id.taget_look_tv_num, " ");
            helper.getView(R.id.taget_look_tv_num).setBackgroundResource(R.drawable.ic_three);
        } else {
            helper.setText(R.id.taget_look_tv_num, posit + 1  + "");
            helper.getView(R.id.taget_look_tv_num).setBackgroundResource(R.color.ymj_white);

        }
        String mAvatar = item.getAvatar();
        // A null avatar is replaced by an empty string before loading, and head_default is shown
        // as the placeholder and on load error.
        GlideArt.with(mContext).load(mAvatar == null ? "" : mAvatar)
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .into((CircleImageView) helper.getView(R.id.taget_look_civ_head));

        helper.setText(R.id.taget_look_civ_name, item.getUser_name() + "");

        String userid = UserPrefs.getUserId(mContext);

        // The own marker is shown only when a stored user id exists and equals the item's user_id
        // as text; for example, stored "42" matches user_id 42. With no stored id it stays hidden.
        if (userid!=null && userid.equals(item.getUser_id() + "")) {
            helper.setVisible(R.id.taget_look_tv_is_own, true);
        } else {
            helper.setVisible(R.id.taget_look_tv_is_own, false);
        }
        int level=item.getLevel();
        helper.setText(R.id.taget_look_tv_intimacy,level+"");
        //亲密度
        if (level<1){
            helper.setImageResource(R.id.taget_look_ntimacy_icon,R.drawable.ic_close_normal);
        }else {
            helper.setImageResource(R.id.taget_look_ntimacy_icon,R.drawable.ic_close);
        }
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.getView(R.id.rl_item_look).setOnClickListener(new UserAvatarClickListener(this, item));
    }

}
