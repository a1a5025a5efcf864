/*
 * Reacts to a choice in the target type list. It matches the chosen item's title against string
 * resources to pick a goalType code and to set the title and description hints and the title
 * field's line mode. Then it sets the daysPicked and checkTimeRange flags and styles the next-step
 * button according to hasTitle.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.target.ui.activity.adapter.Adapter_Target;
import cn.garnetor.goal.mvp.target.ui.activity.targetbean.Money;

class TargetTypeSelectListener implements Adapter_Target.TargetSelectionListener {
    final TargetCreateActivity targetActivity;

    TargetTypeSelectListener(TargetCreateActivity targetActivity1) {
        this.targetActivity = targetActivity1;
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes moneyItems directly, so it must lie within that list.
        Money bean = this.targetActivity.moneyItems.get(position);
        String typeTitle = bean.getSlelect_Title();
        // Each match compares against the resource text as it appears in the current locale. The
        // codes set are: study 1, reading 2, early sleep 3, hobby 4, running 5, face 6,
        // bookkeeping 7 and other 100.
        if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_studyPreParation))) {
            // setSingleLine(false) followed by setLines(1) allows wrapped text but keeps the field
            // one line tall. The single-line branches call setSingleLine(true) instead.
            this.targetActivity.mTitleEdit.setSingleLine(false);
            this.targetActivity.mTitleEdit.setLines(1);
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_studyPreParation_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_study));
            this.targetActivity.goalType = 1;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_writeread))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(false);
            this.targetActivity.mTitleEdit.setLines(1);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_writeread_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_read));
            this.targetActivity.goalType = 2;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_zaosleep))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(true);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_zaosleep_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_sleep));
            this.targetActivity.goalType = 3;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_like))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(true);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_like_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_painting));
            this.targetActivity.goalType = 4;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_running))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(true);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_running_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_sport));
            this.targetActivity.goalType = 5;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_bookKeeping))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(true);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_bookKeeping_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_bookkeeping));
            // Only the bookkeeping branch also makes the title field focusable.
            this.targetActivity.mTitleEdit.setFocusable(true);
            this.targetActivity.goalType = 7;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_facePromote))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(false);
            this.targetActivity.mTitleEdit.setLines(1);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_facePromote_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_premote));
            this.targetActivity.goalType = 6;
        } else if (typeTitle.equals(this.targetActivity.getString(R.string.ymj_goal_select_other))) {
            this.targetActivity.mTitleEdit.requestFocus();
            this.targetActivity.mTitleEdit.setSingleLine(true);
            this.targetActivity.mTitleEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_select_other_EditTextHint));
            this.targetActivity.mContentEdit.setHint(this.targetActivity.getStringRes(R.string.ymj_goal_create_target_describe_other));
            this.targetActivity.goalType = 100;
        }
        // These flags are set whether or not any title matched. With no match, goalType and the
        // hints keep their earlier values.
        this.targetActivity.daysPicked = true;
        this.targetActivity.checkTimeRange = true;
        // With a title present, the button gets the highlighted background and white text.
        if (this.targetActivity.hasTitle) {
            this.targetActivity.mBtnNextStep.setBackgroundResource(R.drawable.bg_goal_gaibian);
            this.targetActivity.mBtnNextStep.setTextColor(this.targetActivity.getResources().getColor(R.color.ymj_white));
            return;
        }
        // Only the background is removed here, so the text color stays as it was last set.
        this.targetActivity.mBtnNextStep.setBackground(null);
    }
}
