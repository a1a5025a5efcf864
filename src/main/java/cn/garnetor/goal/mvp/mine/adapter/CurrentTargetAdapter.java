/*
 * RecyclerView adapter for the user's running goals: each row shows the title, signed and total
 * days, a progress bar, remaining holidays, the challenge amount and a punch-card button. Callers
 * supply rows with addData and the ids of goals recorded locally as signed today with
 * setSignedGoalIds; both redraw every row. onCreateViewHolder stores the parent's Context, and
 * onBindViewHolder uses it for strings, drawables and starting TargetDetailActivity when a row is
 * tapped. Button taps go to OnTargetActionListener with ACTION_PUNCH_CARD or ACTION_INVALID_CROWD
 * plus the entity and position.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前目标列表
 */
public class CurrentTargetAdapter extends RecyclerView.Adapter<CurrentTargetAdapter.CurrentTargetViewHolder> {

    //行为值
    public static final int ACTION_PUNCH_CARD = 0;//打卡

    /**
     * Passed as actionValue so one listener can tell the two buttons apart.
     */
    public static final int ACTION_INVALID_CROWD = 1;//无效打卡

    /**
     * Stores the caller's list reference; null counts as an empty list in getItemCount.
     */
    private List<TargetEntity> targets;
    //目标操作监听器
    private OnTargetActionListener actionListener;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder has
     * been created.
     */
    private Context context;

    /**
     * Goal ids counted as punched today even when the entity's own today flag is false; may be set
     * to null, which binding tolerates.
     */
    private List<String> signedGoalIds = new ArrayList<>();//当天签到的目标id集合

    //目标操作监听器设置方法
    public void setActionListener(OnTargetActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // Before the first addData call there is no list, so the adapter shows zero rows.
        if (targets == null) {
            return 0;
        }
        return targets.size();
    }

    /**
     * Replaces the whole list instead of appending, then redraws every row.
     */
    public void addData(List<TargetEntity> data) {
        this.targets = data;
        notifyDataSetChanged();
    }

    /**
     * A full redraw is needed because any visible row may change its button state and progress.
     */
    public void setSignedGoalIds(List<String> signedGoalIds) {
        this.signedGoalIds = signedGoalIds;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentTargetViewHolder holder, int position) {

        // The holder is annotated non-null, so this return only guards against an unexpected null.
        if (holder == null) {
            return;
        }
        //点击查看每个目标的详情
        TargetEntity targetEntity = targets.get(position);
        // A null entry keeps the recycled row's old texts, but it still gets the invalid-crowd
        // listener below, which then passes a null entity.
        if (targetEntity != null) {
            holder.itemView.setOnClickListener(v -> {
                TargetDetailActivity.start(context, targetEntity.getGoal_id());
            });
            String title = targetEntity.getTitle();
            holder.mTvTitle.setText(title);
            int days = targetEntity.getDays();
            //剩余休假天数
            int remaining_holidays = targetEntity.getRemaining_holidays();
            int signed_days = targetEntity.getSigned_days();

            // Shows signed days over total days, for example 3 and 21.
            String processText = String.format(ResourceUtils.getString(context, R.string.ymj_current_target_progress), signed_days, days);
            holder.mTvProcess.setText(processText);

            // Integer percentage, truncated: 3 signed of 21 days gives 300 / 21 = 14. days must
            // not be zero, because integer division by zero throws ArithmeticException.
            int progress = (signed_days * 100) / days;
            //当天打卡过之后限制打卡
            boolean punchFlag = false;
            //打卡
            boolean is_start = targetEntity.isIs_start();
            // Only started goals can be punched; others get the not-started label below.
            if (is_start) {
                holder.mBtnImmediatelyCard.setClickable(true);
                //本地记录的当天已签到目标也算作已打卡
                boolean isSignedToday = false;
                // Every matching id adds one day, so a matching id listed twice adds two. Example:
                // 3 signed, one match, 21 days gives 4 and 400 / 21 = 19.
                if (signedGoalIds != null && signedGoalIds.size() > 0) {
                    for (String goalId : signedGoalIds) {
                        if (!TextHelper.isEmpty(goalId) && goalId.equals(targetEntity.getGoal_id())) {
                            isSignedToday = true;
                            signed_days = signed_days + 1;
                            progress = (signed_days * 100) / days;
                        }
                    }
                }
                // The server flag and the local record are treated the same: either one shows the
                // grey punched state.
                if (targetEntity.isToday_is_sign() || isSignedToday) {
                    //今日已打卡
                    holder.mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.me_punched_card));
                    holder.mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_grey));
                    holder.mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar_success));
                    // Captured below as punched so the click handler ignores taps on goals that
                    // are already punched.
                    punchFlag = true;
                } else {
                    holder.mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_me_punch_card_immediately));
                    holder.mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_blue));
                    holder.mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar));
                }
            } else {
                // setOnClickListener further down makes the button clickable again, so the
                // is_start test inside the listener is what blocks punching here.
                holder.mBtnImmediatelyCard.setClickable(false);
                holder.mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.me_punch_card_not_start));
                holder.mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_blue));
                holder.mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar));
            }

            // Uses the value raised by local sign-ins, so the bar can run ahead of the server's
            // signed_days.
            holder.mPb.setProgress(progress);

            // Uses the server's remaining holiday count without change.
            String holidayText = String.format(ResourceUtils.getString(context, R.string.ymj_remaining_holidays), remaining_holidays);
            holder.mTvHoliday.setText(holidayText);
            //挑战金
            String total_amount = targetEntity.getTotal_amount();
            String challengeText = String.format(ResourceUtils.getString(context, R.string.ymj_challenge_gold), total_amount);
            holder.mTvChallengeGold.setText(challengeText);

            //作用域受限,用拷贝
            boolean punched = punchFlag;
            //设置打卡监听
            holder.mBtnImmediatelyCard.setOnClickListener((view) -> {
                // Forwards a punch only when a listener exists, the goal has not been punched
                // today and it has started; any other tap is only logged.
                if (actionListener != null && !punched && is_start) {
                    //传泛型:目标实体,打卡
                    actionListener.onTargetAction(targetEntity, position, ACTION_PUNCH_CARD);
                } else {
                    Log.i("CurrentTargetAdapter", "onBindViewHolder: 当前目标今日已签到+goalid：" + targetEntity.getGoal_id());
                }
            });
        }
        //设置无效监听
        holder.mBtnInvalidCrowd.setOnClickListener((view) -> {
            // Uses the position captured at bind time, which stays valid because each data change
            // redraws all rows.
            if (actionListener != null) {
                //传泛型:目标实体,无效
                actionListener.onTargetAction(targetEntity, position, ACTION_INVALID_CROWD);
            }
        });
    }

    @Override
    @NonNull
    public CurrentTargetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shared with onBindViewHolder; every holder overwrites it with its parent's Context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_current_target, parent, false);
        CurrentTargetViewHolder holder = new CurrentTargetViewHolder(view);
        return holder;
    }

    /**
     * The adapter stores the listener as a raw type and always passes TargetEntity, so
     * implementations should use that type argument.
     */
    public interface OnTargetActionListener<T> {
        void onTargetAction(T targetEntity, int position, int actionValue);
    }

    /**
     * Inner class, so each holder also keeps a reference to the adapter.
     */
    public class CurrentTargetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_current_target_tv_title)
        TextView mTvTitle;
        @BindView(R.id.item_current_target_tv_process)
        TextView mTvProcess;
        @BindView(R.id.item_current_target_tv_holiday)
        TextView mTvHoliday;
        @BindView(R.id.item_current_target_pb)
        ProgressBar mPb;
        @BindView(R.id.item_current_target_tv_challenge_gold)
        TextView mTvChallengeGold;
        @BindView(R.id.item_current_target_btn_invalid_crowd)
        Button mBtnInvalidCrowd;
        @BindView(R.id.item_current_target_btn_immediately_card)
        Button mBtnImmediatelyCard;

        public CurrentTargetViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class; the Unbinder it
            // returns is dropped.
            ButterKnife.bind(this, itemView);
        }
    }
}
