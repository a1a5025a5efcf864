/*
 * Creates and binds goal banner pages. The first a method inflates the stepview layout into mView.
 * The second fills it with the goal's title, a step image chosen from its sign days and total
 * days, and four click listeners. Each listener reports back through the shared listener field
 * with the goal id, position and a type, so setListener decides who receives every banner click.
 * Binding reads mView, so the inflating method must run before it.
 */
package cn.garnetor.goal.mvp.find.ui.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.BannerEntity;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;

public class GoalBannerHolder implements com.zhpan.bannerview.c.b_2<BannerEntity.GoalsBean> {
    /**
     * Read by the four banner click listeners at click time. It may stay null, in which case their
     * clicks are dropped.
     */
    OnGoalClickListener listener;

    public void setListener(OnGoalClickListener listener) {
        this.listener = listener;
    }

    private int layoutId;
    private Activity mActivity;

    private View mView;

    public GoalBannerHolder(int layoutId, Activity mActivity) {
        this.layoutId = layoutId;
        this.mActivity = mActivity;
    }

    @Override
    public View a(ViewGroup viewGroup, Context context, int i) {
        mView = View.inflate(context, R.layout.stepview, null);
        return mView;
    }

    @Override
    public void a(Context context, BannerEntity.GoalsBean data, final int position, int size) {
        // Listeners are rebuilt on each bind so they carry this goal's id and position. The root
        // view and rl_rl_card report type 2, while rl_card and tv_daka report type 1.
        mView.setOnClickListener(new BannerGoalClickListener(this,data,position));
        ((RelativeLayout) mView.findViewById(R.id.rl_card)).setOnClickListener(new BannerGoalRootClickListener(this,data,position));
        ((RelativeLayout) mView.findViewById(R.id.rl_rl_card)).setOnClickListener(new BannerGoalDetailClickListener(this,data,position));
        ((TextView) mView.findViewById(R.id.tv_bannne_text)).setText(""+data.getTitle());
        ((TextView) mView.findViewById(R.id.tv_daka)).setOnClickListener(new BannerGoalCheckInClickListener(this,data,position));
        // GoalStateHelper maps sign days and total days to a state index. Only 1, 2 and 4 have
        // their own drawable; any other value, 3 included, shows state3.
        int goalViewType  = GoalStateHelper.classifyIndex(data.getSign_days(),data.getDays());
        ImageView stepview = (ImageView) mView.findViewById(R.id.iv_stepview);
        // Step image chosen by the goal state
        switch (goalViewType){
            case 1:
                stepview.setImageDrawable(ResourceUtils.getDrawable(context,R.drawable.state1));
                break;
            case 2:
                stepview.setImageDrawable(ResourceUtils.getDrawable(context,R.drawable.state2));
                break;
            case 4:
                stepview.setImageDrawable(ResourceUtils.getDrawable(context,R.drawable.state4));
                break;
            default:
                stepview.setImageDrawable(ResourceUtils.getDrawable(context,R.drawable.state3));
                break;

        }
    }
    /**
     * Callback for goal banner clicks; goalId comes from the bound goal and position from the bind
     * call.
     */
    public interface OnGoalClickListener{
        /**
         * type 1 打卡
         * type 2 state
         */
        void onItemClick(String goalId, int position, int type);
    }
}
