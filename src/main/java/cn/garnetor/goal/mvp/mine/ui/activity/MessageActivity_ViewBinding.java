/*
 * Connects MessageActivity's annotated fields to views under a source view and attaches the three
 * summary-row click listeners. The one-argument constructor uses the window's decor view as
 * source; the two-argument one looks up each required view by id, casts it, and keeps the three
 * clickable rows so unbind can detach them. unbind runs once: it clears the activity fields,
 * removes the row listeners and then lets the base class release its own bindings.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;
import cn.garnetor.goal.mvp.common.widget.PileLayout;

public class MessageActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private MessageActivity target;
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View praiseView;
    private View crowdView;
    private View commentView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        // super runs first, so the base bindings exist before the message-specific fields are
        // filled.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails on a missing id, using the description string in its error, and
        // castView fails if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.message_rl_praise, "field 'message_rl_praise' and method 'onClick'");
        target.message_rl_praise = Utils.castView(view, R.id.message_rl_praise, "field 'message_rl_praise'", RelativeLayout.class);
        praiseView = view;
        // Each row gets its own listener object, built with this binding and the activity.
        view.setOnClickListener(new MessageActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.message_rl_crowd, "field 'message_rl_crowd' and method 'onClick'");
        target.message_rl_crowd = Utils.castView(view, R.id.message_rl_crowd, "field 'message_rl_crowd'", RelativeLayout.class);
        crowdView = view;
        view.setOnClickListener(new MessageActivityClickListener2(this, target));
        view = Utils.findRequiredView(source, R.id.message_rl_comment, "field 'message_rl_comment' and method 'onClick'");
        target.message_rl_comment = Utils.castView(view, R.id.message_rl_comment, "field 'message_rl_comment'", RelativeLayout.class);
        commentView = view;
        view.setOnClickListener(new MessageActivityClickListener3(this, target));
        target.mWatchPilelayout = Utils.findRequiredViewAsType(source, R.id.message_watch_pilelayout, "field 'mWatchPilelayout'", PileLayout.class);
        target.mWatchTvNumber = Utils.findRequiredViewAsType(source, R.id.message_watch_tv_number, "field 'mWatchTvNumber'", TextView.class);
        target.mCommentPilelayout = Utils.findRequiredViewAsType(source, R.id.message_comment_pilelayout, "field 'mCommentPilelayout'", PileLayout.class);
        target.mCommentTvNumber = Utils.findRequiredViewAsType(source, R.id.message_comment_tv_number, "field 'mCommentTvNumber'", TextView.class);
        target.mFabulousPilelayout = Utils.findRequiredViewAsType(source, R.id.message_fabulous_pilelayout, "field 'mFabulousPilelayout'", PileLayout.class);
        target.mFabulousTvNumber = Utils.findRequiredViewAsType(source, R.id.message_fabulous_tv_number, "field 'mFabulousTvNumber'", TextView.class);
        target.mRlv_private_message = Utils.findRequiredViewAsType(source, R.id.rlv_private_message, "field 'mRlv_private_message'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_rl_praise = null;
        target.message_rl_crowd = null;
        target.message_rl_comment = null;
        target.mWatchPilelayout = null;
        target.mWatchTvNumber = null;
        target.mCommentPilelayout = null;
        target.mCommentTvNumber = null;
        target.mFabulousPilelayout = null;
        target.mFabulousTvNumber = null;
        target.mRlv_private_message = null;

        // Listeners are removed before the view references are dropped, so the rows no longer
        // reach the binding or the activity.
        praiseView.setOnClickListener(null);
        praiseView = null;
        crowdView.setOnClickListener(null);
        crowdView = null;
        commentView.setOnClickListener(null);
        commentView = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
