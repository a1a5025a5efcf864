/*
 * Binds PunchCardCommentFragment's no-data text and comment list by id, and unbind clears both
 * fields; unbind may be called only once.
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

public class PunchCardCommentFragment_ViewBinding implements Unbinder {
  private PunchCardCommentFragment target;

  @UiThread
  public PunchCardCommentFragment_ViewBinding(PunchCardCommentFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id fails here at bind time rather than later.
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.comment_tv_no_data, "field 'mTvNoData'", TextView.class);
    target.meRecycleview = Utils.findRequiredViewAsType(source, R.id.comment_recycleview, "field 'meRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardCommentFragment target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoData = null;
    target.meRecycleview = null;
  }
}
