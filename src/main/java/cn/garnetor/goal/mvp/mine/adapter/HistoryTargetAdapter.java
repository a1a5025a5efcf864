/*
 * RecyclerView adapter for finished goals that reuses the current-target row layout. Each bind
 * hides the holiday text and invalid-crowd button, greys the action button and turns it into a
 * status label. Status 2 shows the success text with the success bar drawable, status 3 the
 * failure text with the normal drawable; both fill the bar to 100. Progress text always shows
 * total days over total days. Rows come from addData, and the Context comes from the constructor.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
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
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;

import java.util.List;

public class HistoryTargetAdapter extends RecyclerView.Adapter<HistoryTargetAdapter.HistoryTargetViewHolder> {

    /**
     * Used for drawables, colours, strings and starting the detail screen; given in the
     * constructor instead of taken from the parent.
     */
    Context context;

    /**
     * Caller's list reference; null means no rows.
     */
    private List<TargetEntity> targets;

    public HistoryTargetAdapter(Context context) {
        this.context = context;
    }

    /**
     * context.getDrawable needs API 21, so the binding is marked for that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull HistoryTargetViewHolder holder, int position) {

        if (holder == null) {
            return;
        }
        // Hidden on every bind because the shared layout shows these views for current goals.
        holder.mItemTvHoliday.setVisibility(View.GONE);
        holder.mItemBtnInvalidCrowd.setVisibility(View.GONE);
        holder.mItemBtnImmediatelyCard.setBackground(context.getDrawable(R.drawable.bg_item_current_target_btn_grey));
        holder.mItemBtnImmediatelyCard.setTextColor(context.getResources().getColor(R.color.ymj_white));
        TargetEntity targetEntity = targets.get(position);
        // A null entry returns here with the hiding already done, but the texts stay as the
        // recycled view left them.
        if (targetEntity == null) {
            return;
        }
        //点击查看每个目标的详情
        holder.itemView.setOnClickListener(v ->
                TargetDetailActivity.start(context, targetEntity.getGoal_id())
        );
        int status = targetEntity.getStatus();
        // Only statuses 2 and 3 change the button text and progress bar.
        switch (status) {
            case 2:
                holder.mItemBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_challenge_success));
                holder.mItemProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_success));
                holder.mItemProgressBar.setProgress(100);
                break;
            case 3:
                holder.mItemBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_challenge_failure));
                holder.mItemProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar));
                holder.mItemProgressBar.setProgress(100);
                break;
            // Any other status leaves the recycled row's previous label and bar as they were.
            default:
                break;
        }
        //成功与失败显示进度
        int days = targetEntity.getDays();
        // Days is used for both numbers, so a finished 21-day goal reads 21 of 21 whatever it
        // signed.
        String progressText = String.format(ResourceUtils.getString(context, R.string.ymj_current_target_progress), days, days);
        holder.mItemTvProcess.setText(progressText);
        //挑战金
        String total_amount = targetEntity.getTotal_amount();
        String challengeText = String.format(ResourceUtils.getString(context, R.string.ymj_challenge_gold), total_amount);
        holder.mItemTvChallengeGold.setText(challengeText);
        //剩余的休假天数
        int remaining_holidays = targetEntity.getRemaining_holidays();
        // Set even though the view was hidden above, so it is never seen.
        String holidayText = String.format(ResourceUtils.getString(context, R.string.ymj_remaining_holidays),
                remaining_holidays
        );
        holder.mItemTvHoliday.setText(holidayText);
        //目标描述
        String title = targetEntity.getTitle();
        holder.mItemTvTitle.setText(title);
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void addData(List<TargetEntity> data) {
        this.targets = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero rows until addData has supplied a list.
        if (targets == null) {
            return 0;
        }
        return targets.size();
    }

    @NonNull
    @Override
    public HistoryTargetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's Context; the field is not needed here.
        return new
                HistoryTargetViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_target, parent, false));
    }

    /**
     * Static nested class, so unlike the current-target holder it keeps no reference to the
     * adapter.
     */
    public static class HistoryTargetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_current_target_tv_title)
        TextView mItemTvTitle;
        @BindView(R.id.item_current_target_tv_process)
        TextView mItemTvProcess;
        @BindView(R.id.item_current_target_tv_holiday)
        TextView mItemTvHoliday;
        @BindView(R.id.item_current_target_pb)
        ProgressBar mItemProgressBar;
        @BindView(R.id.item_current_target_tv_challenge_gold)
        TextView mItemTvChallengeGold;
        @BindView(R.id.item_current_target_btn_invalid_crowd)
        Button mItemBtnInvalidCrowd;
        @BindView(R.id.item_current_target_btn_immediately_card)
        Button mItemBtnImmediatelyCard;

        public HistoryTargetViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
