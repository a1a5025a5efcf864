/*
 * Bridges the carrier library's CustomInterface click callback to the host's customView, firing
 * whatever click listener that view carries.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

class ProtocolClickForwarder implements CustomInterface {
  final LoginPage owner;

  ProtocolClickForwarder(LoginPage loginPage) {
    owner = loginPage;
  }

  @Override
  public void onClick(Context context) {
    owner.host.customView.performClick();
  }
}
