/*
 * Sets isReplying, replyNickName and comment_id on PunchCardDetailsActivity before calling
 * showCommentInput, so the next comment sent refers to this comment.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.find.adapter.PunchCardCommentAdapter;

/**
 * A reply tap marks the next comment as a reply to this one and opens the input.
 */
class PunchCardReplyListener implements PunchCardCommentAdapter.OnReplyListener<PunchCardDetailCommentEntity.CommentBean> {
    final PunchCardDetailsActivity activity;

    PunchCardReplyListener(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void onReply(PunchCardDetailCommentEntity.CommentBean commentBean) {
        activity.isReplying = true;
        // A comment without a user leaves replyNickName at its previous value.
        if (commentBean.getUser() != null) {
            activity.replyNickName = commentBean.getUser().getNickname();
        }
        activity.comment_id = commentBean.getComment_id();
        activity.showCommentInput();
    }
}
