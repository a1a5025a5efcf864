/*
 * Binds views from the SavePicturePreViewFragment layout into that fragment's fields and clears
 * them again, following ButterKnife's Unbinder contract. The constructor looks up each view by id
 * in the given source view and assigns it to the matching field on the target. unbind nulls the
 * same fields, so the fragment stops holding the view hierarchy. The constructor must run on the
 * UI thread after the layout is inflated, and each binding may be unbound only once.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView2;

public class SavePicturePreViewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value here marks the binding as
   * already cleared.
   */
  private SavePicturePreViewFragment target;

  @UiThread
  public SavePicturePreViewFragment_ViewBinding(SavePicturePreViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_civ_head, "field 'mCivHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_state, "field 'mTvState'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_days, "field 'mTvDays'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_time, "field 'mTvTime'", TextView.class);
    target.mGoalTvTitle = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_title, "field 'mGoalTvTitle'", TextView.class);
    target.mGoalTvLevel = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_level, "field 'mGoalTvLevel'", TextView.class);
    // levelLine is bound as a plain View, so no class check is made for it.
    target.levelLine = Utils.findRequiredView(source, R.id.level_line, "field 'levelLine'");
    target.mGoalTvTotal = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal_tv_total, "field 'mGoalTvTotal'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_tv_content, "field 'mTvContent'", TextView.class);
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_user, "field 'mUserRl'", RelativeLayout.class);
    target.mGoalLl = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_goal, "field 'mGoalLl'", LinearLayout.class);
    // The content image grid must be a NineImageView2 in the layout, or the cast check fails at
    // bind time.
    target.mContentNiv = Utils.findRequiredViewAsType(source, R.id.punch_card_detail_content_niv, "field 'mContentNiv'", NineImageView2.class);
    target.mBottomTvTime = Utils.findRequiredViewAsType(source, R.id.bottom_tv_time, "field 'mBottomTvTime'", TextView.class);
    target.mTvPraise = Utils.findRequiredViewAsType(source, R.id.bottom_tv_praise, "field 'mTvPraise'", TextView.class);
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.bottom_iv_comment, "field 'mIvComment'", ImageView.class);
    target.mTvWatches = Utils.findRequiredViewAsType(source, R.id.bottom_tv_watches, "field 'mTvWatches'", TextView.class);
    target.mIvWatches = Utils.findRequiredViewAsType(source, R.id.bottom_iv_watches, "field 'mIvWatches'", ImageView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.bottom_tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.bottom_iv_praise, "field 'mIvPraise'", ImageView.class);
    // The QR code view comes from the same source view as the punch-card and bottom-bar views, so
    // all of them must exist in one inflated layout.
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.save_picture_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePicturePreViewFragment target = this.target;
    // A second call throws rather than doing nothing, which makes a double unbind visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped before its fields are cleared, so the binding no
    // longer keeps the fragment reachable.
    this.target = null;

    // Nulling every bound field lets the detached views be collected while the fragment object
    // itself lives on.
    target.mCivHead = null;
    target.mTvUserName = null;
    target.mTvState = null;
    target.mTvDays = null;
    target.mTvTime = null;
    target.mGoalTvTitle = null;
    target.mGoalTvLevel = null;
    target.levelLine = null;
    target.mGoalTvTotal = null;
    target.mTvContent = null;
    target.mUserRl = null;
    target.mGoalLl = null;
    target.mContentNiv = null;
    target.mBottomTvTime = null;
    target.mTvPraise = null;
    target.mIvComment = null;
    target.mTvWatches = null;
    target.mIvWatches = null;
    target.mTvComment = null;
    target.mIvPraise = null;
    target.mIvQrcode = null;
  }
}
