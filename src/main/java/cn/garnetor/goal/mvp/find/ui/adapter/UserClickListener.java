/*
 * Opens UserDetailActivity for the bean's user, using the adapter's context, when the view it is
 * attached to is clicked. bean.getUser() is dereferenced without a check, so the item must carry a
 * user.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

 class UserClickListener implements View.OnClickListener {
    FindCommendAdapter adapter;
    FindRecommondLisEntity.ResultsBean bean;

    UserClickListener(FindCommendAdapter adapter, FindRecommondLisEntity.ResultsBean item) {
        this.adapter = adapter;
        this.bean = item;
    }

    @Override
    public void onClick(View view) {
        UserDetailActivity.start(adapter.mContext, bean.getUser().getUser_id());
    }
}
