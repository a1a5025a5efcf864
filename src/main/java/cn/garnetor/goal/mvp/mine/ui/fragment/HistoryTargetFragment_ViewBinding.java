/*
 * Fills HistoryTargetFragment's four bound view fields from an inflated view and clears them again
 * on unbind. The constructor looks up each view by id and type through ButterKnife's Utils, which
 * fails when a view is missing or of the wrong class.
 */
package cn.garnetor.goal.mvp.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class HistoryTargetFragment_ViewBinding implements Unbinder {
  private HistoryTargetFragment target;

  @UiThread
  public HistoryTargetFragment_ViewBinding(HistoryTargetFragment target, View source) {
    this.target = target;

    target.meRecycleview = Utils.findRequiredViewAsType(source, R.id.me_recycleview, "field 'meRecycleview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.meNoData = Utils.findRequiredViewAsType(source, R.id.me_no_data, "field 'meNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTargetFragment target = this.target;
    // Each binding may be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.meRecycleview = null;
    target.title = null;
    target.describe = null;
    target.meNoData = null;
  }
}
