/*
 * Wires up the main first-run guide. It finds the skip text, the next arrow and the
 * guide_six_zhdao text in the given view and gives each its own listener. All three listeners get
 * this binder and the same controller, and each one later reaches the activity through the
 * binder's mainActivity field.
 */
package cn.garnetor.goal.mvp.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;

class MainGuideBinder implements d.b.a.a.a.d_2 {

    /**
     * Package-visible so the listeners can reach the activity through the binder.
     */
    final MainActivity mainActivity;

    MainGuideBinder(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(View view, com.app.hubert.guide.core.g_2 controller) {
        TextView skipTv = (TextView) view.findViewById(R.id.skipTV);
        ImageView nextToTarget = (ImageView) view.findViewById(R.id.next_to_target);
        TextView six_zhidao = (TextView) view.findViewById(R.id.guide_six_zhdao);
        nextToTarget.setOnClickListener(new GuideNextClickListener(this, controller));
        skipTv.setOnClickListener(new GuideSkipClickListener(this, controller));
        six_zhidao.setOnClickListener(new GuideSixClickListener(this, controller));
    }
}
