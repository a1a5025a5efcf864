/*
 * Fills and later clears the seven view fields of a CurrentTargetAdapter row holder. The
 * constructor looks up each view by id in the inflated row through Butter Knife's
 * findRequiredViewAsType, which throws when an id is absent or the view has another type. The
 * holder's ButterKnife.bind call creates this object; unbind() then nulls the same fields and may
 * succeed only once.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;

public class CurrentTargetAdapter$CurrentTargetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind() so that a second unbind can be detected.
   */
  private CurrentTargetAdapter.CurrentTargetViewHolder target;

  @UiThread
  public CurrentTargetAdapter$CurrentTargetViewHolder_ViewBinding(CurrentTargetAdapter.CurrentTargetViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated widget type, or binding fails
    // immediately rather than at first use; the quoted field name appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProcess = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_process, "field 'mTvProcess'", TextView.class);
    target.mTvHoliday = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_holiday, "field 'mTvHoliday'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.item_current_target_pb, "field 'mPb'", ProgressBar.class);
    target.mTvChallengeGold = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_challenge_gold, "field 'mTvChallengeGold'", TextView.class);
    target.mBtnInvalidCrowd = Utils.findRequiredViewAsType(source, R.id.item_current_target_btn_invalid_crowd, "field 'mBtnInvalidCrowd'", Button.class);
    target.mBtnImmediatelyCard = Utils.findRequiredViewAsType(source, R.id.item_current_target_btn_immediately_card, "field 'mBtnImmediatelyCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentTargetAdapter.CurrentTargetViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind one-shot: a repeated call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvProcess = null;
    target.mTvHoliday = null;
    target.mPb = null;
    target.mTvChallengeGold = null;
    target.mBtnInvalidCrowd = null;
    target.mBtnImmediatelyCard = null;
  }
}
