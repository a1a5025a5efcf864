/*
 * Moves ImageViewMovingGraph's top upward by the animator's current value, measured from its
 * laid-out top.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.animation.ValueAnimator;

class GraphUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ImageViewMovingGraph graph;

    GraphUpdateListener(ImageViewMovingGraph graph) {
        this.graph = graph;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast relies on the int animator that ofInt builds in ImageViewMovingGraph. Example:
        // mTop 200 and value 40 set the top to 160.
        int animatedValue = (int) animation.getAnimatedValue();

        graph.setTop(graph.mTop - animatedValue);
    }
}
