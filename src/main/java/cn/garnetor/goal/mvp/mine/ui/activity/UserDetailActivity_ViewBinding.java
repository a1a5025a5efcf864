/*
 * Binds UserDetailActivity's view fields to views found under a root view and clears them again.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it,
 * and it attaches a click listener only to the title image. unbind nulls all twenty fields it set,
 * detaches that listener and then lets the superclass undo its own bindings. Both constructors are
 * meant for the UI thread, and unbind may run only once.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

@SuppressWarnings("all")
public class UserDetailActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * Bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private UserDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the title image.
   */
  private View userDetailTitleIvView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    // The superclass binding receives the same target and root before any field here is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not the
    // stated class; the quoted text names the field in that error message.
    target.mIvBackgroud = Utils.findRequiredViewAsType(source, R.id.user_detail_iv_backgroud, "field 'mIvBackgroud'", ImageView.class);
    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", ImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    target.meAgeAndPosition = Utils.findRequiredViewAsType(source, R.id.me_age_and_position, "field 'meAgeAndPosition'", TextView.class);
    target.meRvData = Utils.findRequiredViewAsType(source, R.id.me_rv_data, "field 'meRvData'", RelativeLayout.class);
    target.userDetailAbl = Utils.findRequiredViewAsType(source, R.id.user_detail_abl, "field 'userDetailAbl'", AppBarLayout.class);
    // Found once and used twice, as the field value after casting and as the view that receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.user_detail_title_iv, "field 'userDetailTitleIv' and method 'onClick'");
    target.userDetailTitleIv = Utils.castView(view, R.id.user_detail_title_iv, "field 'userDetailTitleIv'", ImageView.class);
    userDetailTitleIvView = view;
    // The listener is built with both this binding and the target.
    view.setOnClickListener(new UserDetailClickListener(this, target));
    target.userDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.user_detail_title_tv, "field 'userDetailTitleTv'", TextView.class);
    target.userDetailTitleCiv = Utils.findRequiredViewAsType(source, R.id.user_detail_title_civ, "field 'userDetailTitleCiv'", ImageView.class);
    target.userDetailIsLookers = Utils.findRequiredViewAsType(source, R.id.user_detail_isLookers, "field 'userDetailIsLookers'", ImageView.class);
    target.userDetailTitleTv2 = Utils.findRequiredViewAsType(source, R.id.user_detail_title_tv_2, "field 'userDetailTitleTv2'", RelativeLayout.class);
    target.userDetailTitle = Utils.findRequiredViewAsType(source, R.id.user_detail_title, "field 'userDetailTitle'", RelativeLayout.class);
    target.mTitleTvUserName = Utils.findRequiredViewAsType(source, R.id.user_detail_title_tv_name, "field 'mTitleTvUserName'", TextView.class);
    target.userDetailRv = Utils.findRequiredViewAsType(source, R.id.user_detail_rv, "field 'userDetailRv'", RecyclerView.class);
    // Bound as a plain View with no cast, like line below.
    target.view = Utils.findRequiredView(source, R.id.user_detail_under_line, "field 'view'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.ymj_title, "field 'toolbar'", Toolbar.class);
    target.line = Utils.findRequiredView(source, R.id.title_line, "field 'line'");
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.user_detail_no_data, "field 'mNoData'", LinearLayout.class);
    target.mNoDataDescribe1 = Utils.findRequiredViewAsType(source, R.id.user_detail_no_data_describe_1, "field 'mNoDataDescribe1'", TextView.class);
    target.getmNoDataDescribe2 = Utils.findRequiredViewAsType(source, R.id.user_detail_no_data_describe_2, "field 'getmNoDataDescribe2'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the activity.
    this.target = null;

    target.mIvBackgroud = null;
    target.meHead = null;
    target.meName = null;
    target.meAgeAndPosition = null;
    target.meRvData = null;
    target.userDetailAbl = null;
    target.userDetailTitleIv = null;
    target.userDetailTitleTv = null;
    target.userDetailTitleCiv = null;
    target.userDetailIsLookers = null;
    target.userDetailTitleTv2 = null;
    target.userDetailTitle = null;
    target.mTitleTvUserName = null;
    target.userDetailRv = null;
    target.view = null;
    target.toolbar = null;
    target.line = null;
    target.mNoData = null;
    target.mNoDataDescribe1 = null;
    target.getmNoDataDescribe2 = null;

    // Detaching the listener drops the view's reference to the listener, which holds this binding
    // and the target.
    userDetailTitleIvView.setOnClickListener(null);
    userDetailTitleIvView = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
