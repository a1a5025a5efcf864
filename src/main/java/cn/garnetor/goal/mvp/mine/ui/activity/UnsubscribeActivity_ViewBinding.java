/*
 * Connects UnsubscribeActivity's four tick icons and its unsubscribe button to the activity's
 * fields and gives each of them a click listener. The constructor finds each view by id, casts it,
 * keeps it for cleanup and sets its listener; unbind reverses all of this and can run only once.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class UnsubscribeActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UnsubscribeActivity target;

  private View select1View;

  private View select2View;

  private View select3View;

  private View select4View;

  private View buttonView;

  @UiThread
  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
    // Uses the window's decor view as the root in which to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
    // The base bindings are set up first, before the fields below are filled.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // the onViewClicked method in that error.
    view = Utils.findRequiredView(source, R.id.unsub_select_1, "field 'mIvSelectp1' and method 'onViewClicked'");
    target.mIvSelectp1 = Utils.castView(view, R.id.unsub_select_1, "field 'mIvSelectp1'", ImageView.class);
    select1View = view;
    // Each view gets its own listener object, built with this binding and the activity.
    view.setOnClickListener(new UnsubscribeViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.unsub_select_2, "field 'mIvSelectp2' and method 'onViewClicked'");
    target.mIvSelectp2 = Utils.castView(view, R.id.unsub_select_2, "field 'mIvSelectp2'", ImageView.class);
    select2View = view;
    view.setOnClickListener(new UnsubscribeBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.unsub_select_3, "field 'mIvSelectp3' and method 'onViewClicked'");
    target.mIvSelectp3 = Utils.castView(view, R.id.unsub_select_3, "field 'mIvSelectp3'", ImageView.class);
    select3View = view;
    view.setOnClickListener(new UnsubscribeClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.unsub_select_4, "field 'mIvSelectp4' and method 'onViewClicked'");
    target.mIvSelectp4 = Utils.castView(view, R.id.unsub_select_4, "field 'mIvSelectp4'", ImageView.class);
    select4View = view;
    view.setOnClickListener(new UnsubscribeClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.tv_unsubscribe_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.tv_unsubscribe_button, "field 'mButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new UnsubscribeClickListenerC(this, target));
  }

  @Override
  public void unbind() {
    UnsubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at once instead of touching views that were already
    // released.
    this.target = null;

    target.mIvSelectp1 = null;
    target.mIvSelectp2 = null;
    target.mIvSelectp3 = null;
    target.mIvSelectp4 = null;
    target.mButton = null;

    // Listeners are removed so the views drop the listener objects that were built with the
    // activity.
    select1View.setOnClickListener(null);
    select1View = null;
    select2View.setOnClickListener(null);
    select2View = null;
    select3View.setOnClickListener(null);
    select3View = null;
    select4View.setOnClickListener(null);
    select4View = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
