/*
 * Fills each recycled feed row from one ResultsBean in convert, which sets every view's state on
 * each bind so nothing carries over from the row's previous item. The status code picks the state
 * label, colour and day-count format. GoalStateHelper turns attention and status into a code for
 * the amount line and another for the look button's visibility. The sign's content becomes an
 * expandable text whose model is stored on the entity, and its album becomes a nine-image grid.
 * Clicks go to listener classes given this adapter, the position and the entity, and
 * actionListener is held in a package-private field set through setActionListener.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindLookListEntity;
import cn.garnetor.goal.mvp.common.model.entity.ViewModelWithFlag;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter;

import java.util.ArrayList;

public class FindLookListAdapter extends BaseQuickAdapter<FindLookListEntity.ResultsBean, BaseViewHolder> {

    /**
     * Callback taking an action code, the row position and a target id; this class only stores it
     * and leaves the codes to the callers.
     */
    public interface OnActionListener {
        void onItemAction(int action, int pos, String targetId);
    }

    private Fragment fragment;

    Context mContext;

    /**
     * resId is the item layout handed to BaseQuickAdapter; the context is used for image loading
     * and resource lookups throughout convert.
     */
    public FindLookListAdapter(Context context, Fragment fragment, int resId) {
        super(resId);
        this.mContext = context;
        this.fragment = fragment;
    }

    /**
     * Package-private and null until setActionListener is called.
     */
    OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, FindLookListEntity.ResultsBean findLookListEntity, int position) {

        FindLookListEntity.ResultsBean.SignBean signBean = findLookListEntity.getSign();

        // Both branches set visibility because the holder may still show the state of a different
        // item from an earlier bind.
        if (signBean == null) {
            holder.getView(R.id.rl_pup_select).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_pup_select).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_pup_select).setOnClickListener(new LookLikeClickListener(this, findLookListEntity, holder, position));
        }

        CircleImageView avatar = holder.getView(R.id.civ_user_header);
        // A null avatar URL becomes "" so the loader still gets a model and falls back to
        // head_default; getUser() must not be null here or in the nickname line below.
        me.jessyan.art.http.imageloader.glide.GlideArt.with(mContext)
                .load(findLookListEntity.getUser().getAvatar_url() == null ? "" : findLookListEntity.getUser().getAvatar_url())
                .placeholder(R.drawable.head_default).error(R.drawable.head_default).into(avatar);
        holder.getView(R.id.civ_user_header).setOnClickListener(new LookUserClickListener(this, position, findLookListEntity));
        holder.setText(R.id.find_use_nick, "" + findLookListEntity.getUser().getNickname());

        // Status 2 and 3 use the finished-days format and grey text; every other status uses the
        // in-progress label, the f0091f colour and the plain days format.
        if (findLookListEntity.getStatus() == 2) {
            holder.setText(R.id.find_use_state, ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_finish));
            holder.setTextColor(R.id.find_use_state, ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));

            String stringDays = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_finish_days);

            // A missing sign shows 0 days; with a sign whose getDay() is 5, the string is
            // stringDays formatted with 5.
            if (findLookListEntity == null || findLookListEntity.getSign() == null) {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, 0));
            } else {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, findLookListEntity.getSign().getDay()));
            }
        } else if (findLookListEntity.getStatus() == 3) {
            holder.setText(R.id.find_use_state, ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_failed));
            holder.setTextColor(R.id.find_use_state, ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));

            String stringDays = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_finish_days);

            if (findLookListEntity == null || findLookListEntity.getSign() == null) {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, 0));
            } else {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, findLookListEntity.getSign().getDay()));
            }
        } else {
            holder.setText(R.id.find_use_state, ResourceUtils.getString(mContext, R.string.ymj_find_recommond_state_loading));
            holder.setTextColor(R.id.find_use_state, ResourceUtils.getColor(mContext, R.color.ymj_find_text_f0091f));

            String stringDays = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_days);

            if (findLookListEntity == null || findLookListEntity.getSign() == null) {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, 0));
            } else {
                holder.setText(R.id.find_use_daka_days, String.format(stringDays, findLookListEntity.getSign().getDay()));
            }
        }
        // created_at is shown as received, with no parsing or reformatting.
        holder.setText(R.id.tv_user_lase_time, findLookListEntity.getCreated_at());
        TextView createTimeTv =  holder.getView(R.id.find_item_targent_tv);//目标内容
        createTimeTv.setText("" + findLookListEntity.getTitle());

        TextView find_target_monet = holder.getView(R.id.find_target_monet);

        // The first argument is always false in this adapter; only is_attention and status vary
        // between rows.
        int displayType = GoalStateHelper.resolveStatus(false, findLookListEntity.isIs_attention(),  findLookListEntity.getStatus());

        // Codes 0, 1, 2, 4 and 5 colour the amount line ffffed4d00 and code 3 colours it grey; any
        // other code leaves the view as it was.
        switch (displayType) {
            case 0:
            case 1:
                find_target_monet.setText(String.format(ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money), findLookListEntity.getTotal_amount()));
                find_target_monet.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                break;
            case 2:
                String stringMidu = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_qinmidu);
                String stringMoney = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money);
                // Joins the level text and the amount text with " | ", both formatted from their
                // own string resources.
                find_target_monet.setText(String.format(stringMidu, findLookListEntity.getLevel()) + " | " + String.format(stringMoney, findLookListEntity.getTotal_amount()));
                find_target_monet.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                break;
            case 4:
                // The amount is turned into a String with + "" before it goes to the format, after
                // the watcher count.
                find_target_monet.setText(String.format(ResourceUtils.getString(mContext, R.string.ymj_goal_state4), findLookListEntity.getWatcher_count(), findLookListEntity.getTotal_amount() + ""));
                find_target_monet.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                break;
            case 5:
                find_target_monet.setText(String.format(ResourceUtils.getString(mContext, R.string.ymj_goal_state5), findLookListEntity.getTotal_amount() + ""));
                find_target_monet.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                break;
            case 3:
                find_target_monet.setText(ResourceUtils.getString(mContext, R.string.ymj_target_button_3));
                find_target_monet.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
                break;

        }
        LinearLayout find_look = holder.getView(R.id.ll_find_look);//look按钮

        // Only code 1 shows the look button; 0, 2 and 3 make it INVISIBLE, which keeps its space
        // in the layout.
        int visibilityType = GoalStateHelper.resolveAltStatus(false, findLookListEntity.isIs_attention(), findLookListEntity.getStatus());

        switch (visibilityType) {
            case 0:
                find_look.setVisibility(View.INVISIBLE);
                break;
            case 2:
                find_look.setVisibility(View.INVISIBLE);
                break;
            case 1:
                find_look.setVisibility(View.VISIBLE);
                break;
            case 3:
                find_look.setVisibility(View.INVISIBLE);
                break;
        }

        // Registers the look button with the base adapter's child-click handling rather than
        // giving it a listener here.
        holder.addOnClickListener(R.id.ll_find_look);
        holder.getView(R.id.rl_uesr_target).setOnClickListener(new LookGoalClickListener(this, position, findLookListEntity)); //目标详情
        // The expandable section appears only when a sign exists and its content is not empty, and
        // it is hidden otherwise.
        if (findLookListEntity.getSign() != null && !TextHelper.isEmpty(findLookListEntity.getSign().getContent())) {
            holder.setVisible(R.id.rl_expanded_text2, true);
            ExpandableTextView expand_text_view = holder.getView(R.id.tv_expanded_look_item);
            expand_text_view.setCloseInNewLine(true);
            // The model is created once per sign and stored on it, so later binds of the same
            // entity reuse that model instead of a fresh one.
            if (findLookListEntity.getSign().getmViewModelWithFlag() == null) {
                ViewModelWithFlag viewModelWithFlag = new ViewModelWithFlag();
                viewModelWithFlag.setTitle(findLookListEntity.getSign().getContent());
                findLookListEntity.getSign().setmViewModelWithFlag(viewModelWithFlag);
            }
            expand_text_view.bind(findLookListEntity.getSign().getmViewModelWithFlag());
            expand_text_view.setContent(findLookListEntity.getSign().getmViewModelWithFlag().getTitle());
            expand_text_view.setNeedAlwaysShowRight(false);
            // The line-count and toggle listeners get this holder and view so they can act on the
            // row that is bound right now.
            expand_text_view.setOnGetLineCountListener(new LookLineCountListener(this, holder, expand_text_view));
            holder.getView(R.id.zhankai).setOnClickListener(new ExpandToggleListener(this, expand_text_view, holder, findLookListEntity));
            holder.getView(R.id.rl_expanded_text2).setClickable(true);
            holder.getView(R.id.rl_expanded_text2).setOnClickListener(new FindLookItemClickListener(this, position, findLookListEntity));
        } else {
            holder.setVisible(R.id.rl_expanded_text2, false);
        }

        NineImageView nineImageView = holder.getView(R.id.nine_image_view);
        // A new list is built on every bind, so the clear() call on it has nothing to remove.
        ArrayList<ImageAttr> attrs = new ArrayList<>();
        attrs.clear();
        int size = 0;

        // The image count comes from thumbnail_list alone, so image_list must hold at least as
        // many entries for the get(index) calls below.
        if (findLookListEntity.getSign() != null && findLookListEntity.getSign().getAlbum() != null && findLookListEntity.getSign().getAlbum().getThumbnail_list() != null) {
            size = findLookListEntity.getSign().getAlbum().getThumbnail_list().size();
        }
        for (int index = 0; index < size; index++) {
            ImageAttr attr = new ImageAttr();
            // url comes from image_list while originalUrl and thumbnailUrl both come from
            // thumbnail_list at the same index, and each attr is marked selected.
            attr.url = findLookListEntity.getSign().getAlbum().getImage_list().get(index);
            attr.originalUrl = findLookListEntity.getSign().getAlbum().getThumbnail_list().get(index);
            attr.thumbnailUrl = findLookListEntity.getSign().getAlbum().getThumbnail_list().get(index);
            attr.setSelected(true);
            attrs.add(attr);
        }

        // A new grid adapter is built on each bind from the list made above.
        NineImageViewEventAdapter adapter = new NineImageViewEventAdapter(mContext, attrs);
        nineImageView.setAdapter(adapter);
        holder.getView(R.id.ll_push_card).setOnClickListener(new FindLookDetailClickListener(this, position, findLookListEntity));
    }
}
