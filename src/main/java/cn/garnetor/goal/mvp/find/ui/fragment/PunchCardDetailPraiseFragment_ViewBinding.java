/*
 * Binds the praise fragment's comment list and its "no data" label from a root view when
 * constructed, and clears them on unbind. ButterKnife's required lookup throws at construction if
 * either id is missing from the view.
 */
package cn.garnetor.goal.mvp.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class PunchCardDetailPraiseFragment_ViewBinding implements Unbinder {
  private PunchCardDetailPraiseFragment target;

  @UiThread
  public PunchCardDetailPraiseFragment_ViewBinding(PunchCardDetailPraiseFragment target,
      View source) {
    this.target = target;

    target.meRecycleview = Utils.findRequiredViewAsType(source, R.id.comment_recycleview, "field 'meRecycleview'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.comment_tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardDetailPraiseFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meRecycleview = null;
    target.mTvNoData = null;
  }
}
