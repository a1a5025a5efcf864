/*
 * Logs each animation frame's value next to the fixed from and to x positions given at
 * construction, under the supplied tag.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.animation.ValueAnimator;
import android.util.Log;

class AnimationUpdateLogListener implements ValueAnimator.AnimatorUpdateListener {
    final String tag;
    final float fromX;
    final float toX;

    AnimationUpdateLogListener(String tag, float fromX, float toX) {
        this.tag = tag;
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast to Float needs an animator that produces float values; an animator producing
        // ints or other objects would throw ClassCastException here.
        float animationValue = (Float) valueAnimator.getAnimatedValue();
        Log.i(tag, "onAnimationUpdate: animationValue：" + animationValue + "；fromx：" + fromX + ";tox:" + toX);
    }
}
