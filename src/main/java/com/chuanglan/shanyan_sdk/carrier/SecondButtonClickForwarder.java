/*
 * Turns a click on the view it is attached to into a programmatic click on the host's
 * secondButton.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.view.View;

class SecondButtonClickForwarder implements View.OnClickListener {
  final LoginPage owner;

  SecondButtonClickForwarder(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onClick(View view) {
    owner.host.secondButton.performClick();
  }
}
