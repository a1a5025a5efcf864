/*
 * Connects SetMoneyActivity's bound fields and its onClick handler to views found under a root
 * view, and undoes that in unbind. The single-argument constructor uses the window's decor view as
 * the root. super binds the base page views before this class binds its own.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class SetMoneyActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private SetMoneyActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View btnStartChangeView;

  private View checkAgreementView;

  @UiThread
  public SetMoneyActivity_ViewBinding(SetMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetMoneyActivity_ViewBinding(final SetMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_start_change, "field 'mBtnStartChange' and method 'onClick'");
    target.mBtnStartChange = Utils.castView(view, R.id.btn_start_change, "field 'mBtnStartChange'", TextView.class);
    btnStartChangeView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick. Both views
    // share target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlv_setmoney = Utils.findRequiredViewAsType(source, R.id.rlv_setmoney, "field 'mRlv_setmoney'", RecyclerView.class);
    target.mArgreement = Utils.findRequiredViewAsType(source, R.id.argreement, "field 'mArgreement'", TextView.class);
    target.edit_challenge_money = Utils.findRequiredViewAsType(source, R.id.edit_challenge_money, "field 'edit_challenge_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkAgreement, "field 'mCheckAgreement' and method 'onClick'");
    target.mCheckAgreement = Utils.castView(view, R.id.checkAgreement, "field 'mCheckAgreement'", ImageView.class);
    checkAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetMoneyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStartChange = null;
    target.mRlv_setmoney = null;
    target.mArgreement = null;
    target.edit_challenge_money = null;
    target.mCheckAgreement = null;

    btnStartChangeView.setOnClickListener(null);
    btnStartChangeView = null;
    checkAgreementView.setOnClickListener(null);
    checkAgreementView = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
