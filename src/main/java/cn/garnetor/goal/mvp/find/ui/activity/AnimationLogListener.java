/*
 * Logs the x position of a given view under a given tag when an animator starts and when it ends;
 * cancel and repeat do nothing. The view is read inside each callback, so each log line shows
 * where the view sits at that moment, not where it sat at construction.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

class AnimationLogListener implements Animator.AnimatorListener {
    final String tag;
    final View view;

    AnimationLogListener(String tag, View view) {
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Log.i(tag, "onAnimationEnd: x:" + view.getX());
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Log.i(tag, "onAnimationStart: x:" + view.getX());
    }
}
