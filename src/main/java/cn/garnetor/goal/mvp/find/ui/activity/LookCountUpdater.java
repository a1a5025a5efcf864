/*
 * Listens for look-count changes from the TargetLookUserFragment and writes the new count into the
 * host TargetDetailActivity's second page title and its mTvZan text, both built from the same
 * localized label.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.find.ui.fragment.TargetLookUserFragment;

class LookCountUpdater implements TargetLookUserFragment.LookCountListener {

    final TargetDetailActivity activity;

    LookCountUpdater(TargetDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 更新围观人数的标签页标题和文字
     * @param look_count  int
     */
    @Override
    public void onCountChanged(int look_count) {
        String str = ResourceUtils.getString(activity.mContext, R.string.ymj_target_look_count);
        // Replaces index 1 of pageTitles, so that list must already hold at least two titles; a
        // count of 5 gives the label followed by " 5".
        activity.pageTitles.set(1, str + " " + look_count);
        // A zero count shows the bare label in mTvZan, while the page title above still gets " 0"
        // appended.
        if (look_count == 0) {
            activity.mTvZan.setText(ResourceUtils.getString(activity.mContext, R.string.ymj_target_look_count));
        } else {
            activity.mTvZan.setText(ResourceUtils.getString(activity.mContext, R.string.ymj_target_look_count) + " " + look_count);
        }
    }
}
