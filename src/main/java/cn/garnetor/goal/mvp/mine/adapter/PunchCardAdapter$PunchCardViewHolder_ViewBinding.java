/*
 * Binds PunchCardAdapter.PunchCardViewHolder: the constructor finds the image and the cancel
 * button in the item view and assigns them to the holder's fields, and unbind clears them again.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;

public class PunchCardAdapter$PunchCardViewHolder_ViewBinding implements Unbinder {
  private PunchCardAdapter.PunchCardViewHolder target;

  @UiThread
  public PunchCardAdapter$PunchCardViewHolder_ViewBinding(PunchCardAdapter.PunchCardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the given field, if the id is missing from the view or
    // has another type.
    target.mPunchCardIv = Utils.findRequiredViewAsType(source, R.id.item_user_detail_iv, "field 'mPunchCardIv'", ImageView.class);
    target.mPunchCardIvCancle = Utils.findRequiredViewAsType(source, R.id.item_user_detail_iv_cancle, "field 'mPunchCardIvCancle'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardAdapter.PunchCardViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPunchCardIv = null;
    target.mPunchCardIvCancle = null;
  }
}
