/*
 * Extends the base page binding with one click listener on toolbar_right, which forwards to
 * EarlySignPayActivity.onClick; the superclass constructor, called first, binds the shared views.
 * unbind removes that listener and then defers to the superclass, and it throws if called twice.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class EarlySignPayActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private EarlySignPayActivity target;

  private View view2131231743;

  @UiThread
  public EarlySignPayActivity_ViewBinding(EarlySignPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlySignPayActivity_ViewBinding(final EarlySignPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view2131231743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarlySignPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own listener is removed before super.unbind, the reverse of construction order.
    view2131231743.setOnClickListener(null);
    view2131231743 = null;

    super.unbind();
  }
}
