/*
 * Fills and clears the seven view fields of a HistoryTargetAdapter row holder. The lookups use the
 * same row ids as the current-target holder, since both adapters inflate one shared layout. Each
 * id must exist with the stated widget type, or construction throws. unbind() nulls every field
 * and throws on a second call.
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

public class HistoryTargetAdapter$HistoryTargetViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() so repeated unbinding is detected.
   */
  private HistoryTargetAdapter.HistoryTargetViewHolder target;

  @UiThread
  public HistoryTargetAdapter$HistoryTargetViewHolder_ViewBinding(HistoryTargetAdapter.HistoryTargetViewHolder target,
      View source) {
    this.target = target;

    // Same view ids as the current-target row, bound to differently named fields.
    target.mItemBtnImmediatelyCard = Utils.findRequiredViewAsType(source, R.id.item_current_target_btn_immediately_card, "field 'mItemBtnImmediatelyCard'", Button.class);
    target.mItemBtnInvalidCrowd = Utils.findRequiredViewAsType(source, R.id.item_current_target_btn_invalid_crowd, "field 'mItemBtnInvalidCrowd'", Button.class);
    target.mItemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_current_target_pb, "field 'mItemProgressBar'", ProgressBar.class);
    target.mItemTvChallengeGold = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_challenge_gold, "field 'mItemTvChallengeGold'", TextView.class);
    target.mItemTvHoliday = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_holiday, "field 'mItemTvHoliday'", TextView.class);
    target.mItemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_title, "field 'mItemTvTitle'", TextView.class);
    target.mItemTvProcess = Utils.findRequiredViewAsType(source, R.id.item_current_target_tv_process, "field 'mItemTvProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTargetAdapter.HistoryTargetViewHolder target = this.target;
    // Nulling the target first means a later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBtnImmediatelyCard = null;
    target.mItemBtnInvalidCrowd = null;
    target.mItemProgressBar = null;
    target.mItemTvChallengeGold = null;
    target.mItemTvHoliday = null;
    target.mItemTvTitle = null;
    target.mItemTvProcess = null;
  }
}
