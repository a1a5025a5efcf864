/*
 * Turns a click on the view it is attached to into a programmatic click on the host's privacy
 * checkbox.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.view.View;

class ButtonClickForwarder implements View.OnClickListener {
  final LoginPage owner;

  ButtonClickForwarder(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onClick(View view) {
    owner.host.privacyCheckBox.performClick();
  }
}
