/*
 * Binds each recommended-goal result to a list row: poster avatar and nickname, goal state text,
 * day count, time, title and amount, an optional expandable text block, and a nine-image grid
 * built from the album. Each clickable area gets a fresh listener built from this adapter, the row
 * position and the bean, so a click reaches a handler holding the item it was bound with. Expand
 * state for the text lives on the bean in a lazily created ViewModelWithFlag that the
 * ExpandableTextView binds to.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.model.entity.ViewModelWithFlag;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter;

import me.jessyan.art.http.imageloader.glide.GlideArt;

import java.util.ArrayList;

public class FindCommendAdapter extends BaseQuickAdapter<FindRecommondLisEntity.ResultsBean, BaseViewHolder> {
    OnChildClickListener childClickListener;
    Context mContext;
    private Fragment fragment;

    public interface OnChildClickListener {
        void onChildClick(int i, int i2, String str);
    }

    /**
     * The int goes straight to the base class; the context is kept for image loading and string
     * lookups, the fragment is stored alongside it.
     */
    public FindCommendAdapter(Context context, Fragment fragment, int i) {
        super(i);
        this.mContext = context;
        this.fragment = fragment;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.childClickListener = onChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindRecommondLisEntity.ResultsBean resultsBean, int i) {
        // A null sign_id hides the rl_pup_select area and, further down, the expandable text block
        // too; the click listener is attached only when the area is shown.
        if (resultsBean.getSign_id() == null) {
            baseViewHolder.getView(R.id.rl_pup_select).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.rl_pup_select).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.rl_pup_select).setOnClickListener(new LikeClickListener(this, baseViewHolder, resultsBean, i));
        }
        // A null avatar URL is swapped for an empty string so the loader is never handed null;
        // head_default serves as both placeholder and error image.
        GlideArt.with(this.mContext).load(resultsBean.getUser().getAvatar_url() == null ? "" : resultsBean.getUser().getAvatar_url()).placeholder(R.drawable.head_default).error(R.drawable.head_default).into((CircleImageView) baseViewHolder.getView(R.id.civ_user_header));
        baseViewHolder.getView(R.id.civ_user_header).setOnClickListener(new UserClickListener(this, resultsBean));
        baseViewHolder.setText(R.id.find_use_nick, "" + resultsBean.getUser().getNickname());
        // Status 2 picks the _finish string, 3 the _failed string, and any other value the
        // _loading string.
        if (resultsBean.getGoal().getStatus() == 2) {
            baseViewHolder.setText(R.id.find_use_state, ResourceUtils.getString(this.mContext, R.string.ymj_find_recommond_state_finish));
        } else if (resultsBean.getGoal().getStatus() == 3) {
            baseViewHolder.setText(R.id.find_use_state, ResourceUtils.getString(this.mContext, R.string.ymj_find_recommond_state_failed));
        } else {
            baseViewHolder.setText(R.id.find_use_state, ResourceUtils.getString(this.mContext, R.string.ymj_find_recommond_state_loading));
        }
        // The day count is boxed to an Integer for the format call, e.g. a day of 12 is
        // substituted into the ymj_find_recommond_days pattern as 12.
        baseViewHolder.setText(R.id.find_use_daka_days, String.format(ResourceUtils.getString(this.mContext, R.string.ymj_find_recommond_days), Integer.valueOf(resultsBean.getDay())));
        baseViewHolder.setText(R.id.tv_user_lase_time, resultsBean.getCreated_at());
        baseViewHolder.setText(R.id.find_item_targent_tv, "" + resultsBean.getGoal().getTitle());
        // The goal's total amount is the only format argument for the money pattern.
        baseViewHolder.setText(R.id.find_target_monet, String.format(ResourceUtils.getString(this.mContext, R.string.ymj_find_recommond_money), new Object[]{resultsBean.getGoal().getTotal_amount()}));
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_find_look);
        // resolveAltStatus folds is_self, is_attention and the goal status into one code; only
        // code 1 makes ll_find_look VISIBLE, codes 0, 2 and 3 make it INVISIBLE so it keeps its
        // space, and any other code leaves whatever visibility the recycled row already had.
        int resolveState = GoalStateHelper.resolveAltStatus(resultsBean.getGoal().isIs_self(), resultsBean.getGoal().isIs_attention(), resultsBean.getGoal().getStatus());
        if (resolveState != 0) {
            if (resolveState != 1) {
                if (resolveState != 2) {
                    if (resolveState == 3) {
                        linearLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    linearLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            linearLayout.setVisibility(View.INVISIBLE);
        }
        // ll_find_look is registered for child-click handling on every bind, whether or not it is
        // visible.
        baseViewHolder.addOnClickListener(R.id.ll_find_look);
        baseViewHolder.getView(R.id.rl_uesr_target).setOnClickListener(new GoalClickListener(this, i, resultsBean));
        // The text block appears only when the item has a sign_id and TextHelper.isEmpty reports
        // the content as non-empty.
        if (resultsBean.getSign_id() == null || TextHelper.isEmpty(resultsBean.getContent())) {
            baseViewHolder.setVisible(R.id.rl_expanded_text2, false);
        } else {
            baseViewHolder.setVisible(R.id.rl_expanded_text2, true);
            ExpandableTextView expandableTextView = (ExpandableTextView) baseViewHolder.getView(R.id.tv_expanded_item);
            // Created once per bean from its content and stored back, so later binds of the same
            // bean reuse the object and the expand status saved on it.
            if (resultsBean.getmViewModelWithFlag() == null) {
                ViewModelWithFlag viewModelWithFlag = new ViewModelWithFlag();
                viewModelWithFlag.setTitle(resultsBean.getContent());
                resultsBean.setmViewModelWithFlag(viewModelWithFlag);
            }
            expandableTextView.setCloseInNewLine(true);
            expandableTextView.bind(resultsBean.getmViewModelWithFlag());
            expandableTextView.setContent(resultsBean.getmViewModelWithFlag().getTitle());
            expandableTextView.setNeedAlwaysShowRight(false);
            baseViewHolder.getView(R.id.rl_expanded_text2).setOnClickListener(new GoalActionClickListener(this, i, resultsBean));
            // The line-count and toggle listeners receive this row's holder and text view, so they
            // update the views of the row they were bound with.
            expandableTextView.setOnGetLineCountListener(new LineCountListener(this, baseViewHolder, expandableTextView));
            baseViewHolder.getView(R.id.zhankai).setOnClickListener(new ExpandToggleClickListener2(this, expandableTextView, baseViewHolder, resultsBean));
        }
        NineImageView nineImageView = (NineImageView) baseViewHolder.getView(R.id.nine_image_view);
        ArrayList<ImageAttr> arrayList = new ArrayList<>();
        arrayList.clear();
        int i2 = 0;
        // The grid size comes from the thumbnail list; a null album or null thumbnail list gives 0
        // and an empty grid. The image list is read at the same indices, pairing entries by
        // position: with 3 thumbnails, indices 0, 1 and 2 are read from both lists.
        int size = (resultsBean.getAlbum() == null || resultsBean.getAlbum().getThumbnail_list() == null) ? 0 : resultsBean.getAlbum().getThumbnail_list().size();
        while (i2 < size) {
            ImageAttr imageAttr = new ImageAttr();
            // url takes the full image entry, while originalUrl and thumbnailUrl both take the
            // thumbnail entry.
            imageAttr.url = resultsBean.getAlbum().getImage_list().get(i2);
            imageAttr.originalUrl = resultsBean.getAlbum().getThumbnail_list().get(i2);
            imageAttr.thumbnailUrl = resultsBean.getAlbum().getThumbnail_list().get(i2);
            imageAttr.setSelected(true);
            arrayList.add(imageAttr);
            i2++;
        }
        // A new grid adapter is set on every bind, replacing whatever images a recycled row
        // showed.
        nineImageView.setAdapter(new NineImageViewEventAdapter(this.mContext, arrayList));
        baseViewHolder.getView(R.id.ll_push_card).setOnClickListener(new GoalOptionClickListener(this, i, resultsBean));
    }
}
