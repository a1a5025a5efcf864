/*
 * Binds WithdrawActivity's withdraw button, amount field and balance label from a root view. It
 * attaches click listeners to the withdraw button and to the withdraw-all view. unbind clears
 * those three fields, removes both listeners and then hands off to the superclass, throwing if it
 * is called a second time.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;
import cn.garnetor.goal.mvp.common.widget.ClearEditText;

@SuppressWarnings("all")
public class WithdrawActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private WithdrawActivity target;

  /**
   * Both views are kept only so unbind can detach their listeners.
   */
  private View buttonWithdrawView;

  private View withdrawAllView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both as the cast button field and as the view that gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.withdraw_button, "field 'mButton_withdraw' and method 'onClick'");
    target.mButton_withdraw = Utils.castView(view, R.id.withdraw_button, "field 'mButton_withdraw'", Button.class);
    buttonWithdrawView = view;
    view.setOnClickListener(new WithdrawFirstClickListener(this, target));
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'mEdit'", ClearEditText.class);
    target.mWithdrawNum = Utils.findRequiredViewAsType(source, R.id.withdraw_mum, "field 'mWithdrawNum'", TextView.class);
    // withdraw_all has no field on the activity; it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.withdraw_all, "method 'onClick'");
    withdrawAllView = view;
    view.setOnClickListener(new WithdrawSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton_withdraw = null;
    target.mEdit = null;
    target.mWithdrawNum = null;

    buttonWithdrawView.setOnClickListener(null);
    buttonWithdrawView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;

    // The superclass unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
