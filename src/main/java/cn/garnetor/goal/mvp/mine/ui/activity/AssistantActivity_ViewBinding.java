/*
 * Binds AssistantActivity's RecyclerView and JDHeaderView by id after the base binding has bound
 * its own views, and unbind clears them before delegating to the base. A second unbind throws
 * IllegalStateException because target is nulled on the first call, so the base is not unbound
 * twice.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;
import cn.garnetor.goal.app.refresh.headerview.JDHeaderView;

public class AssistantActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private AssistantActivity target;

  @UiThread
  public AssistantActivity_ViewBinding(AssistantActivity target) {
    // The one-argument constructor binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantActivity_ViewBinding(AssistantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAssistantRv = Utils.findRequiredViewAsType(source, R.id.assistant_rv, "field 'mAssistantRv'", RecyclerView.class);
    target.rlvRefresh = Utils.findRequiredViewAsType(source, R.id.rlvRefresh, "field 'rlvRefresh'", JDHeaderView.class);
  }

  @Override
  public void unbind() {
    AssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssistantRv = null;
    target.rlvRefresh = null;

    super.unbind();
  }
}
