/*
 * ButterKnife-style binding for TargetPunchCardFragment: the constructor looks up each required
 * view in the inflated layout, assigns it to the fragment's fields and wires the retry button to a
 * PunchCardClickListener. unbind clears those fields and the button's listener, and works once; a
 * second call throws IllegalStateException. The Utils lookups fail when an id is missing or its
 * view has the wrong type.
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

public class TargetPunchCardFragment_ViewBinding implements Unbinder {
  private TargetPunchCardFragment target;

  private View pageButtonView;

  @UiThread
  public TargetPunchCardFragment_ViewBinding(final TargetPunchCardFragment target, View source) {
    this.target = target;

    View view;
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mNoNetLayout'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.rl_Progress, "field 'mProgress'", RelativeLayout.class);
    target.mpage_err_icon = Utils.findRequiredViewAsType(source, R.id.page_err_icon, "field 'mpage_err_icon'", ImageView.class);
    target.mpage_err_title = Utils.findRequiredViewAsType(source, R.id.page_err_title, "field 'mpage_err_title'", TextView.class);
    // The button is fetched as a plain View first because it serves both as the mPageButton field
    // and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_qust_net, "field 'mPageButton' and method 'onClick'");
    target.mPageButton = Utils.castView(view, R.id.btn_qust_net, "field 'mPageButton'", Button.class);
    pageButtonView = view;
    // The listener gets both this binding and the fragment, so clicks reach the fragment while it
    // is bound.
    view.setOnClickListener(new PunchCardClickListener(this, target));
    target.findRecyclerview = Utils.findRequiredViewAsType(source, R.id.find_recyclerview, "field 'findRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetPunchCardFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoNetLayout = null;
    target.mProgress = null;
    target.mpage_err_icon = null;
    target.mpage_err_title = null;
    target.mPageButton = null;
    target.findRecyclerview = null;

    // Removing the listener detaches the PunchCardClickListener that holds this binding and the
    // fragment.
    pageButtonView.setOnClickListener(null);
    pageButtonView = null;
  }
}
