/*
 * Animator listener for ImageViewMovingGraph: each start sets the view's image to ic_click, each
 * repeat bumps repeatCount, and cancel and end do nothing.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.animation.Animator;

import cn.garnetor.goal.R;

class GraphAnimatorListener implements Animator.AnimatorListener {
    final ImageViewMovingGraph graph;
    private int repeatCount;
    private int repeatLimit;

    GraphAnimatorListener(ImageViewMovingGraph graph) {
        this.graph = graph;
        repeatCount = 0;
        repeatLimit = 3;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Counts repeats since construction; nothing resets it, including a cancel followed by a
        // restart.
        repeatCount++;

        int i = repeatCount % repeatLimit;
    }

    @Override
    public void onAnimationStart(Animator animator) {

       graph.setImageResource(R.drawable.ic_click);

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }
}
