/*
 * Binds CashBalanceSuccessActivity's three TextViews by id from the source view and clears them on
 * unbind. It implements Unbinder directly, with no base binding to delegate to, and @CallSuper
 * requires overriding subclasses to call unbind. findRequiredViewAsType fails when an id is
 * missing or of another type, and a second unbind throws IllegalStateException because target is
 * nulled on the first.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class CashBalanceSuccessActivity_ViewBinding implements Unbinder {
  private CashBalanceSuccessActivity target;

  @UiThread
  public CashBalanceSuccessActivity_ViewBinding(CashBalanceSuccessActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBalanceSuccessActivity_ViewBinding(CashBalanceSuccessActivity target, View source) {
    this.target = target;

    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.balance_cash_success_countdown, "field 'mCountDown'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.balance_cash_success_tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.balance_cash_success_tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBalanceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountDown = null;
    target.mTvNum = null;
    target.mTvTime = null;
  }
}
