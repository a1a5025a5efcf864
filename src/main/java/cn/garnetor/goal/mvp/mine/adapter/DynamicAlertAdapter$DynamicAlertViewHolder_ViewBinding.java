/*
 * Binds the title and content TextViews of a DynamicAlertAdapter row and clears them again. Each
 * lookup requires the id to exist with a TextView in the row, otherwise construction throws.
 * unbind() nulls both fields and throws when called again after the target has been cleared.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class DynamicAlertAdapter$DynamicAlertViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() so a second call is detected.
   */
  private DynamicAlertAdapter.DynamicAlertViewHolder target;

  @UiThread
  public DynamicAlertAdapter$DynamicAlertViewHolder_ViewBinding(DynamicAlertAdapter.DynamicAlertViewHolder target,
      View source) {
    this.target = target;

    target.mDynamicTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_title, "field 'mDynamicTitle'", TextView.class);
    target.mDynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'mDynamicContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAlertAdapter.DynamicAlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDynamicTitle = null;
    target.mDynamicContent = null;
  }
}
