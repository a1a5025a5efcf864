/*
 * Opens the profile of a comment's author when that author is tapped in the punch-card comment
 * list.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;
import cn.garnetor.goal.mvp.mine.ui.activity.UserDetailActivity;

class UserProfileClickListener implements ValueCallback2<PunchCardDetailCommentEntity.CommentBean> {

    final PunchCardCommentFragment mPunchCardCommentFragment;

    UserProfileClickListener(PunchCardCommentFragment punchcardcommentfragment) {
        this.mPunchCardCommentFragment = punchcardcommentfragment;

    }

    @Override
    public void accept(PunchCardDetailCommentEntity.CommentBean commentbean) {
        // Nothing happens for a null comment, a comment without a user, or a user whose id
        // TextHelper reports as empty.
        if (commentbean != null && commentbean.getUser() != null) {
            if (!TextHelper.isEmpty(commentbean.getUser().getUser_id())) {
                // Starts UserDetailActivity from the fragment's mContext.
                UserDetailActivity.start(mPunchCardCommentFragment.mContext, commentbean.getUser().getUser_id());
            }
        }
    }
}
