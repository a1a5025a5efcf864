/*
 * Keeps the invite_code entry of EditMyActivity.params in step with the recommend-code field:
 * after each edit the trimmed text is stored, or the key is removed when TextHelper.isEmpty
 * rejects it.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

class InviteCodeTextWatcher implements TextWatcher {
  final EditMyActivity activity;

  InviteCodeTextWatcher(EditMyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Requests focus for the code field before every change.
    activity.mEditMyEtRecommendCodeContent.requestFocus();
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    String mInviteCode = editable.toString().trim();
    // Trimming first means " AB12 " is stored as "AB12".
    if (!TextHelper.isEmpty(mInviteCode)) {
      activity.params.put("invite_code", mInviteCode);
    } else {
      // Removal only happens when the key is present, so clearing an already-empty field changes
      // nothing.
      if (activity.params.containsKey("invite_code")) {
        activity.params.remove("invite_code");
      }
    }
  }
}
