/*
 * Wires up the guide that leads to target creation. The next arrow and the skip text found in the
 * given view each get a listener that holds this binder, that view and the controller. The two
 * listeners act the same way, so either tap leads to TargetCreateActivity.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;

/**
 * Its a method only looks views up and attaches listeners; the listeners reach the activity
 * through this binder's mainActivity.
 */
class TargetCreateGuideBinder implements d.b.a.a.a.d_2 {

    final MainActivity mainActivity;

    TargetCreateGuideBinder(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(View view, com.app.hubert.guide.core.g_2 controller) {
        TextView skipTv = (TextView) view.findViewById(R.id.skipTV);
        ImageView nextToTarget = (ImageView) view.findViewById(R.id.next_to_target);
        nextToTarget.setOnClickListener(new TargetCreateImageClickListener(this, nextToTarget, controller));
        skipTv.setOnClickListener(new TargetCreateTextClickListener(this, skipTv, controller));
    }
}
