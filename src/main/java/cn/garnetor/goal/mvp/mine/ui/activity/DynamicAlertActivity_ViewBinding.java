/*
 * Binds DynamicAlertActivity's RecyclerView by id on top of the base binding and clears it in
 * unbind before the base unbinds; a repeated unbind throws IllegalStateException since target is
 * nulled first.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class DynamicAlertActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private DynamicAlertActivity target;

  @UiThread
  public DynamicAlertActivity_ViewBinding(DynamicAlertActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicAlertActivity_ViewBinding(DynamicAlertActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mDynamicRlv = Utils.findRequiredViewAsType(source, R.id.dynamicRlv, "field 'mDynamicRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDynamicRlv = null;

    super.unbind();
  }
}
