/*
 * Binds TargetLookUserFragment the same way. The constructor fills six view fields of the fragment
 * from the source layout and attaches two click listeners: one to the retry button and one to a
 * view that has no field of its own. unbind clears those fields and both listeners, so it must
 * follow construction and run only once.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class TargetLookUserFragment_ViewBinding implements Unbinder {
  private TargetLookUserFragment target;

  private View retryButton;

  /**
   * That view has no fragment field, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View intimacyView;

  @UiThread
  public TargetLookUserFragment_ViewBinding(final TargetLookUserFragment target, View source) {
    this.target = target;

    View view;
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mNoNetLayout'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
    target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
    target.mpage_err_title = Utils.findRequiredViewAsType(source, R.id.page_err_title, "field 'mpage_err_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qust_net, "field 'mPageButton' and method 'onClick'");
    target.mPageButton = Utils.castView(view, R.id.btn_qust_net, "field 'mPageButton'", Button.class);
    retryButton = view;
    view.setOnClickListener(new LookUserClickListener(this, target));
    target.findRecyclerview = Utils.findRequiredViewAsType(source, R.id.find_recyclerview, "field 'findRecyclerview'", RecyclerView.class);
    // Reuses the local variable; the retry button is already saved in retryButton, so overwriting
    // it here loses nothing.
    view = Utils.findRequiredView(source, R.id.item_my_wallet_balance_tv_intimacy, "method 'onClick'");
    intimacyView = view;
    view.setOnClickListener(new LookUserSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetLookUserFragment target = this.target;
    // Throws on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoNetLayout = null;
    target.mProgress = null;
    target.mpage_err_icon = null;
    target.mpage_err_title = null;
    target.mPageButton = null;
    target.findRecyclerview = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
    intimacyView.setOnClickListener(null);
    intimacyView = null;
  }
}
