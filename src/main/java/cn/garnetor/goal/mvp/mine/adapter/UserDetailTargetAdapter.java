/*
 * Binds a user's goals into rows that show the title, signed-day progress, holidays and challenge
 * money; clicking a row opens TargetDetailActivity. convert compares the goal owner's id with the
 * signed-in user id from UserPrefs. On the owner's row, the punch button reports TYPE_ONE and the
 * second button reports TYPE_TWO to the TargetActionListener. On another user's row, the punch
 * button is hidden and the second button is labelled by status and attention. Status 1 means in
 * progress, 2 success and 3 failure, and each status sets its own progress drawable and button
 * look.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseQuickAdapter;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.prefs.UserPrefs;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.TargetEntity;
import cn.garnetor.goal.mvp.find.ui.activity.TargetDetailActivity;

/**
 * 用户详情
 */

public class UserDetailTargetAdapter extends BaseQuickAdapter<TargetEntity, BaseViewHolder> {
    /**
     * Used for resources, UserPrefs and starting activities; the other-user branch also reads the
     * base class's mContext.
     */
    private Context context;
    /**
     * The punch button and the other-user button check this for null before calling; the owner's
     * second button does not.
     */
    private TargetActionListener listener;

    /**
     * Action codes passed to onAction: TYPE_ONE from the owner's punch button, TYPE_TWO from the
     * owner's second button, and TYPE_THREE or TYPE_FOUR from another user's button.
     */
    public static final int TYPE_ONE= 1;
    public static final int TYPE_TWO= 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;

    /**
     * Callbacks receive the bound TargetEntity, one of the TYPE_ constants and the row position;
     * the field above holds it as a raw type.
     */
    public interface TargetActionListener<T> {
        public void onAction(T t, int type, int position);
    }

    public UserDetailTargetAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setListener(TargetActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetEntity item, int position) {
        if (helper == null || item == null)
            return;
        // Set on every bind, so a recycled row always opens the goal it now shows.
        helper.itemView.setOnClickListener(v -> {
            // 跳转到目标详情
            TargetDetailActivity.start(context, item.getGoal_id());
        });
        TextView mTvTitle = (TextView) helper.getView(R.id.item_current_target_tv_title);
        ProgressBar mPb = (ProgressBar) helper.getView(R.id.item_current_target_pb);
        TextView mTvProcess = (TextView) helper.getView(R.id.item_current_target_tv_process);
        TextView mTvHoliday = (TextView) helper.getView(R.id.item_current_target_tv_holiday);
        TextView mTvChallengeGold = (TextView) helper.getView(R.id.item_current_target_tv_challenge_gold);
        Button mBtnImmediatelyCard = (Button) helper.getView(R.id.item_current_target_btn_immediately_card);
        Button mBtnInvalidCrowd = (Button) helper.getView(R.id.item_current_target_btn_invalid_crowd);

        // getUser() and its user id must not be null, since equals is called on the owner id; a
        // null signed-in id only means no row counts as the owner's.
        String userId = UserPrefs.getUserId(context);
        String target_user_id = item.getUser().getUser_id();
        final String title;
        if (target_user_id.equals(userId)) {
            // 自己的
            title = item.getTitle();
            mTvTitle.setText(title);
            // 总天数
            int total_days = item.getDays();
            // 已签到天数
            int progress = item.getSigned_days();

            // The format string takes the signed days first and then the total days, for example 3
            // and 10.
            String process = String.format(ResourceUtils.getString(context, R.string.ymj_current_target_progress), progress, total_days);
            mTvProcess.setText(process);
            // 剩余假日
            int holiday = item.getRemaining_holidays();
            String holidayStr = String.format(ResourceUtils.getString(context, R.string.ymj_remaining_holidays), holiday);
            mTvHoliday.setText(holidayStr);
            // 挑战金
            String challengeGold = item.getTotal_amount();
            String challengeGoldStr = String.format(ResourceUtils.getString(context, R.string.ymj_challenge_gold), challengeGold);
            mTvChallengeGold.setText(challengeGoldStr);
            boolean already_sign = false;
            boolean isStart = item.isIs_start();
            // Before the goal starts, the punch button is not clickable, shows the not-started
            // text and has an empty bar. Once the goal has started, the button is clickable and
            // the status decides the rest. Only status 1 reads today's sign flag, so already_sign
            // stays false for statuses 2 and 3.
            if (isStart) {
                mBtnImmediatelyCard.setClickable(true);
                switch (item.getStatus()) {
                    case 1: // 进行中
                        mTvHoliday.setVisibility(View.VISIBLE);
                        mBtnInvalidCrowd.setVisibility(View.VISIBLE);
                        // Integer percentage of days signed: 3 of 10 days gives 300 / 10 = 30.
                        // total_days must be above zero, or the division throws.
                        int i = progress * 100 / total_days;
                        already_sign = item.isToday_is_sign();
                        // If today is not yet signed, the row shows a blue punch button and the
                        // normal bar; if it is signed, a grey button and the success bar.
                        if (!already_sign) {
                            mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_me_punch_card_immediately));
                            mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_blue));
                            mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar));
                        } else {
                            mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.me_punched_card));
                            mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_grey));
                            mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar_success));
                        }
                        // 进度条的百分比
                        mPb.setProgress(i);
                        break;
                    case 2: // 挑战成功--置灰
                        mTvHoliday.setVisibility(View.GONE);
                        mBtnInvalidCrowd.setVisibility(View.GONE);
                        mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_grey));
                        mBtnImmediatelyCard.setTextColor(ResourceUtils.getColor(context, R.color.ymj_white));
                        mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_challenge_success));
                        mPb.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_success));
                        mPb.setProgress(100);
                        break;
                    case 3: // 挑战失败--置灰
                        mTvHoliday.setVisibility(View.GONE);
                        mBtnInvalidCrowd.setVisibility(View.GONE);
                        mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_grey));
                        mBtnImmediatelyCard.setTextColor(ResourceUtils.getColor(context, R.color.ymj_white));
                        mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.ymj_challenge_failure));
                        mPb.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar));
                        mPb.setProgress(100);
                        break;
                    default:
                        break;
                }
            }else {
                mBtnImmediatelyCard.setText(ResourceUtils.getString(context, R.string.me_punch_card_not_start));
                mBtnImmediatelyCard.setBackground(ResourceUtils.getDrawable(context, R.drawable.bg_item_current_target_btn_blue));
                mBtnImmediatelyCard.setClickable(false);
                mPb.setProgressDrawable(ResourceUtils.getDrawable(context, R.drawable.bg_progress_bar));
                mPb.setProgress(0);
                already_sign=false;
            }
            // Copies for the lambdas. The punch click reaches the listener only when the goal has
            // started and the sign flag is false; since statuses 2 and 3 never read the flag,
            // their clicks also report TYPE_ONE.
            final boolean alreadyPunchCard = already_sign;
            final boolean finalIsStart = isStart;
            mBtnImmediatelyCard.setOnClickListener(view -> {
                if (listener != null) {
                    if (!alreadyPunchCard && finalIsStart) {
                        listener.onAction(item, TYPE_ONE, position);
                    }
                }
            });
            // Unlike the punch button, this calls listener without a null check, so setListener
            // must have been called before an owner's row is clicked.
            mBtnInvalidCrowd.setOnClickListener(view -> {
                listener.onAction(item, TYPE_TWO, position);
            });
        } else {
            // Another user's goal fills the same text fields, but the holiday figure comes from
            // getHolidays rather than getRemaining_holidays.
            int status = item.getStatus();
            title = item.getTitle();
            if (!TextHelper.isEmpty(title))
                mTvTitle.setText(title);

            // 总天数
            int total_days = item.getDays();
            // 剩余假日
            int holiday = item.getHolidays();
            // 已签到天数
            int progress = item.getSigned_days();

            String process = String.format(ResourceUtils.getString(context, R.string.ymj_current_target_progress), progress, total_days);
            mTvProcess.setText(process);
            // 剩余假日
            String holidayStr = String.format(ResourceUtils.getString(context, R.string.ymj_remaining_holidays), holiday);
            mTvHoliday.setText(holidayStr);
            // 挑战金
            String challengeGold = item.getTotal_amount();
            String challengeGoldStr = String.format(ResourceUtils.getString(context, R.string.ymj_challenge_gold), challengeGold);
            mTvChallengeGold.setText(challengeGoldStr);

            // The punch button is hidden here; only the second button stays for another user's
            // goal.
            mBtnImmediatelyCard.setVisibility(View.GONE);

            // The block at the end of convert runs for every non-owner row and replaces this
            // listener with the one that reports TYPE_THREE or TYPE_FOUR.
            mBtnInvalidCrowd.setOnClickListener(view -> {
                getOnItemClickListener().onItemClick(this, view, position);
            });

            // Status 1 shows a blue outlined button labelled encourage or crowd, depending on
            // is_attention, and a bar filled from the signed days. Statuses 2 and 3 grey the
            // button, show the success or failure text and fill the bar to 100.
            switch (status) {

                case 1: // 进行中
                    boolean is_attention = item.isIs_attention();


                    mBtnInvalidCrowd.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_item_current_target_btn_blue));
                    mBtnInvalidCrowd.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_me_0091ff));
                    if (is_attention)
                        // 鼓励
                        mBtnInvalidCrowd.setText(ResourceUtils.getString(mContext, R.string.ymj_user_detail_encourage));
                    else
                        // 众筹
                        mBtnInvalidCrowd.setText(ResourceUtils.getString(mContext, R.string.ymj_user_detail_crowd));
                    // Same integer percentage as on the owner's row: for example, 7 of 21 days
                    // gives 700 / 21 = 33.
                    int i = progress * 100 / total_days;
                    mPb.setProgress(i);
                    mPb.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_success));
                    break;
                case 2: // 挑战成功--置灰
                    mPb.setProgress(100);
                    mPb.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar_success));
                    mBtnInvalidCrowd.setTextColor(ResourceUtils.getColor(context,R.color.ymj_white));
                    mBtnInvalidCrowd.setText(ResourceUtils.getString(context, R.string.ymj_challenge_success));
                    mBtnInvalidCrowd.setBackground(context.getResources().getDrawable(R.drawable.bg_item_current_target_btn_grey));
                    break;
                case 3: // 挑战失败--置灰
                    mPb.setProgress(100);
                    mPb.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progress_bar));
                    mBtnInvalidCrowd.setTextColor(ResourceUtils.getColor(context,R.color.ymj_white));
                    mBtnInvalidCrowd.setText(ResourceUtils.getString(context, R.string.ymj_challenge_failure));
                    mBtnInvalidCrowd.setBackground(context.getResources().getDrawable(R.drawable.bg_item_current_target_btn_grey));
                    break;
                default:
                    break;
            }

        }
        // On another user's row, decides the action from the button's current label, so it depends
        // on the text set in the branch above. The label must match the literal exactly to give
        // TYPE_THREE; any other label gives TYPE_FOUR. The owner's row keeps its TYPE_TWO listener.
        if (!target_user_id.equals(userId)) {
            mBtnInvalidCrowd.setOnClickListener(v -> {
                if (listener != null) {
                    CharSequence btnName = mBtnInvalidCrowd.getText();
                    if (btnName.equals("围观"))
                        listener.onAction(item,TYPE_THREE, position);
                    else
                        listener.onAction(item,TYPE_FOUR, position);
                }
            });
        }
    }
}
