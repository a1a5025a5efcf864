/*
 * Binds the punch-card layout's list, text field, counter and button to the activity's fields, and
 * routes button taps to the activity's onClick. The required lookups throw IllegalStateException
 * when an id is missing, and the cast fails when the view has the wrong type, so the layout must
 * contain all four views. unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class PunchCardActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private PunchCardActivity target;

  private View viewBtnQustNet;

  @UiThread
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    // Without an explicit source view, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPunchCardRv = Utils.findRequiredViewAsType(source, R.id.punch_card_rv, "field 'mPunchCardRv'", RecyclerView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.punch_card_et, "field 'mEt'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.punch_card_tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qust_net, "field 'btnQustNet' and method 'onClick'");
    target.btnQustNet = Utils.castView(view, R.id.btn_qust_net, "field 'btnQustNet'", Button.class);
    viewBtnQustNet = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PunchCardActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPunchCardRv = null;
    target.mEt = null;
    target.mTvNumber = null;
    target.btnQustNet = null;

    // The listener is removed so the button no longer references the activity.
    viewBtnQustNet.setOnClickListener(null);
    viewBtnQustNet = null;

    super.unbind();
  }
}
