/*
 * Acts as the ButterKnife Unbinder for a DoubleDouAdapter.ActiveinfoHolder. It fills the holder's
 * three view fields from an inflated item view and sets them back to null on unbind.
 */
package cn.garnetor.goal.mvp.PunchCard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class DoubleDouAdapter$ActiveinfoHolder_ViewBinding implements Unbinder {
  private DoubleDouAdapter.ActiveinfoHolder target;

  @UiThread
  public DoubleDouAdapter$ActiveinfoHolder_ViewBinding(DoubleDouAdapter.ActiveinfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class, and the
    // quoted field name appears in that error.
    target.mInviteTitle = Utils.findRequiredViewAsType(source, R.id.early_invite_title, "field 'mInviteTitle'", TextView.class);
    target.mInviteContent = Utils.findRequiredViewAsType(source, R.id.early_invite_content, "field 'mInviteContent'", TextView.class);
    target.mInviteButton = Utils.findRequiredViewAsType(source, R.id.early_invite_btn, "field 'mInviteButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleDouAdapter.ActiveinfoHolder target = this.target;
    // target is cleared just below, so a second unbind on the same binding throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteTitle = null;
    target.mInviteContent = null;
    target.mInviteButton = null;
  }
}
