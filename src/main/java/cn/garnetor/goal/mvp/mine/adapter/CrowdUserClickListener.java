/*
 * Click handler that opens UserDetailActivity for the stored user id, using the context held by
 * the MessageCrowdAdapter it was created with.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

class CrowdUserClickListener
        implements View.OnClickListener {
    final MessageCrowdAdapter adapter;
    final String userId;

    CrowdUserClickListener(MessageCrowdAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        UserDetailActivity.start(this.adapter.context, this.userId);
    }
}
