/*
 * Keeps the target detail activity in step with punch card changes reported by
 * TargetPunchCardFragment. It rewrites the first tab title and the comment label with the new
 * count, and updates the activity's level field from like and intimacy changes.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetPunchCardFragment;

/**
 * 打卡回调处理
 */
class TargetDetailPunchCardListener implements TargetPunchCardFragment.PunchCardCallback {
    final TargetDetailActivity targetActivity;

    TargetDetailPunchCardListener(TargetDetailActivity t) {
        targetActivity = t;
    }

    @Override
    public void onCountChanged(int count) {
        String txt = ResourceUtils.getString(targetActivity.mContext, R.string.ymj_target_daka_count);
        // pageTitles must already hold an entry at index 0, or set throws; the title always shows
        // the count, for example label plus " 3", even when it is 0.
        targetActivity.pageTitles.set(0, txt + " " + count);
        // At zero the comment label shows the text alone, while the tab title above still ends in
        // " 0".
        if (count == 0) {
            targetActivity.mTvComment.setText(ResourceUtils.getString(targetActivity.mContext, R.string.ymj_target_daka_count));
        } else {
            targetActivity.mTvComment.setText(ResourceUtils.getString(targetActivity.mContext, R.string.ymj_target_daka_count) + " " + count);
        }
    }

    @Override
    public void onLikeLevelChanged(int v) {
        // -1 marks an unset level, so deltas are ignored until a level exists; for example level 5
        // with v = -1 becomes 4.
        if (targetActivity.level != -1) targetActivity.level += v;
    }

    @Override
    public void onIntimacyChanged(int intimacySum) {
        // Zero or negative sums leave level as it is, including the -1 unset mark; a positive sum
        // replaces it outright.
        if (intimacySum > 0) targetActivity.level = intimacySum;
    }
}
