/*
 * Click listener that shows a short toast, using the clicked view's context, each time the guide
 * layout is tapped.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.view.View;
import android.widget.Toast;

class GuideClickListener implements View.OnClickListener {
    final GuideViewProvider provider;

    GuideClickListener(GuideViewProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(v.getContext(), "引导层被点击了", Toast.LENGTH_SHORT).show();
    }
}
