/*
 * Binds and releases the image view of PunchCardDetailAdapter.PunchCardDetailViewHolder. The
 * constructor finds R.id.item_punch_card_detail_iv in source as an ImageView and stores it in the
 * holder's imageView field. unbind clears that field and the target. Calling unbind a second time
 * throws IllegalStateException because target is already null.
 */
package cn.garnetor.goal.mvp.find.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class PunchCardDetailAdapter$PunchCardDetailViewHolder_ViewBinding implements Unbinder {
  private PunchCardDetailAdapter.PunchCardDetailViewHolder target;

  @UiThread
  public PunchCardDetailAdapter$PunchCardDetailViewHolder_ViewBinding(
      PunchCardDetailAdapter.PunchCardDetailViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the view is missing or of another type,
    // naming the field in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_punch_card_detail_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardDetailAdapter.PunchCardDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
