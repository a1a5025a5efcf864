/*
 * Relays a reply tap from the punch-card comment adapter to the reply listener the owning
 * PunchCardCommentFragment currently holds, passing the tapped comment through unchanged.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import cn.garnetor.goal.mvp.common.model.entity.PunchCardDetailCommentEntity;
import cn.garnetor.goal.mvp.find.adapter.PunchCardCommentAdapter;

class CommentReplyListener implements PunchCardCommentAdapter.OnReplyListener<PunchCardDetailCommentEntity.CommentBean> {

    final PunchCardCommentFragment mPunchCardCommentFragment;

    CommentReplyListener(PunchCardCommentFragment punchcardcommentfragment) {
        this.mPunchCardCommentFragment = punchcardcommentfragment;

    }

    @Override
    public void onReply(PunchCardDetailCommentEntity.CommentBean commentbean) {
        // The fragment's listener is read at tap time, so the tap is dropped while none is set.
        if (mPunchCardCommentFragment.listener != null) {
            mPunchCardCommentFragment.listener.onReply(commentbean);
        }
    }
}
