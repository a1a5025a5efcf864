/*
 * Reapplies the configured login button background whenever the watched checkbox changes, whether
 * checked or unchecked.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.widget.CompoundButton;

class LogBtnBackgroundListener implements CompoundButton.OnCheckedChangeListener {
  final LoginPage owner;

  LogBtnBackgroundListener(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // With no configured background, the button keeps the one it already has.
    if (owner.host.uiConfig.getLogBtnBackgroundPath() != null){
      owner.host.loginButton.setBackground(owner.host.uiConfig.getLogBtnBackgroundPath());
    }
  }
}
