/*
 * Turns a click on the view it is attached to into a programmatic click on the host's checkBox.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.view.View;

class CheckBoxClickForwarder implements View.OnClickListener {
  final LoginPage owner;

  CheckBoxClickForwarder(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onClick(View view) {
    owner.host.checkBox.performClick();
  }
}
