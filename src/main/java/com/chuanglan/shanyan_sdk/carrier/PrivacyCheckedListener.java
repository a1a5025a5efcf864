/*
 * Mirrors the privacy checkbox state into the host's privacyChecked flag and swaps in its checked
 * or unchecked image, preferring the configured drawable over the named resource.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.widget.CompoundButton;

class PrivacyCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final LoginPage owner;

  PrivacyCheckedListener(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    // The trigger is clicked before the flag is updated, so anything it runs still sees the
    // previous privacyChecked value.
    owner.host.privacyTrigger.performClick();
    if (z) {
      owner.host.privacyChecked = true;
      if (owner.host.uiConfig.getCheckedImgPath() != null) {
        owner.host.privacyCheckBox.setBackground(owner.host.uiConfig.getCheckedImgPath());
      } else {
        // The fallback resource is found by name at runtime; if it is absent, id 0 clears the
        // background.
        owner.host.privacyCheckBox.setBackgroundResource(owner.host.context.getResources().getIdentifier("umcsdk_check_image", "drawable", owner.host.context.getPackageName()));
      }
    } else {
      owner.host.privacyChecked = false;
      if (owner.host.uiConfig.getUncheckedImgPath() != null) {
        owner.host.privacyCheckBox.setBackground(owner.host.uiConfig.getUncheckedImgPath());
      } else {
        owner.host.privacyCheckBox.setBackgroundResource(owner.host.context.getResources().getIdentifier("umcsdk_uncheck_image", "drawable", owner.host.context.getPackageName()));
      }
    }

  }
}
