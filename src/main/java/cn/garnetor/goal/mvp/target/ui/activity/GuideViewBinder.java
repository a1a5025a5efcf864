package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.garnetor.goal.R;

class GuideViewBinder implements d.b.a.a.a.d_2 {
  final SetMoneyActivity activity;

  GuideViewBinder(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  /**
   * Wires two guide-layout views: idown gets MePagerAdapter, and skip_add_goal_success gets
   * WalletAmountRunnable, both given this binder.
   */
  @Override
  public void a(View view, com.app.hubert.guide.core.g_2 guide) {
    TextView textView = (TextView) view.findViewById(R.id.skip_add_goal_success);
    ((TextView) view.findViewById(R.id.idown)).setOnClickListener(new MePagerAdapter(this));
    textView.setOnClickListener(new WalletAmountRunnable(this));
  }
}
