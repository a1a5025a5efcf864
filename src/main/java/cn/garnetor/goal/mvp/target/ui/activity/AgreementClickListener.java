/*
 * Opens the web page activity on click, passing the activity's agreement title string and a fixed
 * page address.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class AgreementClickListener implements View.OnClickListener {
  final SetMoneyActivity activity;

  AgreementClickListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void onClick(View view) {
    SetMoneyActivity setMoneyActivity = this.activity;
    // getStringRes resolves the title from the SetMoneyActivity passed in, so the listener depends
    // on that activity for both the context and the text.
    PageWebviewActivity.start(setMoneyActivity, setMoneyActivity.getStringRes(R.string.ymj_login_agree_agreement_y), "https://app.example/h5/yonghuxieyi.html");
  }
}
