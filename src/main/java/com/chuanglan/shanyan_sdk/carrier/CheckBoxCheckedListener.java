/*
 * Keeps the host's privacyChecked flag and checkBox image in step with the checkbox state. It then
 * clicks checkBoxTrigger, so whatever that trigger runs sees the updated flag.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.widget.CompoundButton;

class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final LoginPage owner;

  CheckBoxCheckedListener(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    if (z) {
      owner.host.privacyChecked = true;
      // Without a configured image, the drawable is looked up by name in the app's package; a
      // missing name gives id 0, which clears the background.
      if (owner.host.uiConfig.getCheckedImgPath() == null) {
        owner.host.checkBox.setBackgroundResource(owner.host.context.getResources().getIdentifier("umcsdk_check_image", "drawable", owner.host.context.getPackageName()));
      } else {
        owner.host.checkBox.setBackground(owner.host.uiConfig.getCheckedImgPath());
      }
    } else {
      owner.host.privacyChecked = false;
      if (owner.host.uiConfig.getUncheckedImgPath() == null) {
        owner.host.checkBox.setBackgroundResource(owner.host.context.getResources().getIdentifier("umcsdk_uncheck_image", "drawable", owner.host.context.getPackageName()));
      } else {
        owner.host.checkBox.setBackground(owner.host.uiConfig.getUncheckedImgPath());
      }
    }
    // Runs after both branches, so the trigger fires on every change, checked or unchecked.
    owner.host.checkBoxTrigger.performClick();
  }
}
