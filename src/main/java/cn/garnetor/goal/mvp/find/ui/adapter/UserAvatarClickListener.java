/*
 * Opens UserDetailActivity for the user behind a look-list entry when clicked. It reads the user
 * id from the bean captured at bind time and starts the activity from the adapter's context.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.LookListEntity;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

class UserAvatarClickListener implements View.OnClickListener {
    final TargetLookUserAdapter adapter;
    final LookListEntity.ResultsBean bean;
    UserAvatarClickListener(TargetLookUserAdapter adapter, LookListEntity.ResultsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        UserDetailActivity.start(adapter.mContext,bean.getUser_id());
    }
}
