package cn.garnetor.goal.mvp.find.ui.activity;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

class AnimationLogListener implements Animator.AnimatorListener {
    final PunchCardDetailsActivity activity;
    final View view;

    AnimationLogListener(PunchCardDetailsActivity punchCardDetailsActivity, View view) {
        activity = punchCardDetailsActivity;
        this.view = view;
    }

    /**
     * On Android a cancelled animation calls onAnimationCancel and then onAnimationEnd, so this
     * line also logs after a cancel.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Log.i(activity.TAG, "onAnimationEnd: x:" + view.getX());
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Log.i(activity.TAG, "onAnimationStart: x:" + view.getX());
    }
}
