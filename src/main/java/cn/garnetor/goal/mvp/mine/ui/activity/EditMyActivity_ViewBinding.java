/*
 * Binds EditMyActivity's views to its fields and wires the birthday, city and sex rows to the
 * activity's onClick, on top of what the base page binding sets up. The constructor looks up each
 * view under the given root and stores it on the target. unbind may run only once: it drops the
 * target, nulls every bound field, detaches the three row listeners and then clears the base
 * binding.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.base.BasePageActivity_ViewBinding;

public class EditMyActivity_ViewBinding extends BasePageActivity_ViewBinding {
  /**
   * Set from construction until unbind; a null value is how unbind detects a second call and
   * throws.
   */
  private EditMyActivity target;

  /**
   * The three row views are kept only so unbind can remove the listeners set on them; city and sex
   * have no field on the target.
   */
  private View birthdayView;

  private View cityView;

  private View sexView;

  @UiThread
  public EditMyActivity_ViewBinding(EditMyActivity target) {
    // Uses the window's decor view as root, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyActivity_ViewBinding(EditMyActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent or of
    // another type, instead of leaving null.
    target.mEditMyIvHead = Utils.findRequiredViewAsType(source, R.id.edit_my_iv_head, "field 'mEditMyIvHead'", ImageView.class);
    target.mEtNiceNameContent = Utils.findRequiredViewAsType(source, R.id.edit_my_et_name_content, "field 'mEtNiceNameContent'", EditText.class);
    target.mEtIntroduceContent = Utils.findRequiredViewAsType(source, R.id.edit_my_et_introduce_content, "field 'mEtIntroduceContent'", EditText.class);
    target.mEditMyTvSexContent = Utils.findRequiredViewAsType(source, R.id.edit_my_tv_sex_content, "field 'mEditMyTvSexContent'", TextView.class);
    target.mEditMyTvBirthdayContent = Utils.findRequiredViewAsType(source, R.id.edit_my_tv_birthday_content, "field 'mEditMyTvBirthdayContent'", TextView.class);
    target.mEditMyTvCityContent = Utils.findRequiredViewAsType(source, R.id.edit_my_tv_city_content, "field 'mEditMyTvCityContent'", TextView.class);
    target.mEditMyEtRecommendCodeContent = Utils.findRequiredViewAsType(source, R.id.edit_my_et_recommend_code_content, "field 'mEditMyEtRecommendCodeContent'", EditText.class);
    target.mInvitationCodeContent = Utils.findRequiredViewAsType(source, R.id.edit_my_et_my_invitation_code_content, "field 'mInvitationCodeContent'", TextView.class);

    // The birthday row is both a field and a click target, so it is found once, then cast and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.edit_my_rl_birthday, "field 'mEditMyBirthday' and method 'onClick'");
    target.mEditMyBirthday = Utils.castView(view, R.id.edit_my_rl_birthday, "field 'mEditMyBirthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new EditMyBirthdayClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.edit_my_rl_city, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new EditMyCityClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.edit_my_rl_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new EditMySexClickListener(this, target));
  }

  @Override
  public void unbind() {
    EditMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMyIvHead = null;
    target.mEtNiceNameContent = null;
    target.mEtIntroduceContent = null;
    target.mEditMyTvSexContent = null;
    target.mEditMyTvBirthdayContent = null;
    target.mEditMyTvCityContent = null;
    target.mEditMyEtRecommendCodeContent = null;
    target.mInvitationCodeContent = null;
    target.mEditMyBirthday = null;

    // Listeners are removed before the references are dropped, so clicks after unbind no longer
    // reach the activity.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    sexView.setOnClickListener(null);
    sexView = null;

    super.unbind();
  }
}
