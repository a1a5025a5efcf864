/*
 * Logs an error-level message under the activity's TAG in each of its two callbacks, a and b; it
 * has no other effect.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.util.Log;

import cn.garnetor.goal.app.base.BaseActivity;

class GuideLogListener implements d.b.a.a.a.b_2 {
  final SetMoneyActivity activity;

  GuideLogListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void a(com.app.hubert.guide.core.g_2 guide) {
    // The activity is cast to BaseActivity so its TAG field can be read for the log tag.
    Log.e(((BaseActivity) this.activity).TAG, "NewbieGuide onShowed: ");
  }

  @Override
  public void b(com.app.hubert.guide.core.g_2 guide) {
    Log.e(((BaseActivity) this.activity).TAG, "NewbieGuide  onRemoved: ");
  }
}
