// Stand-in for the one-click sign-in SDK signal strength listener of DeviceInfo.
package com.chuanglan.shanyan_sdk.carrier;

import android.telephony.PhoneStateListener;

class SignalListener extends PhoneStateListener {
    final DeviceInfo deviceInfo;

    SignalListener(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
