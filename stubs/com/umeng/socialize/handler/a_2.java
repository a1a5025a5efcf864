// Stand-in for the share SDK's Weibo result handler (com.umeng.socialize.handler.a_2): results are not kept.
package com.umeng.socialize.handler;

import android.app.Activity;
import android.os.Bundle;

public class a_2 {
    public a_2(Activity activity, String platform) {
    }

    public a_2 a(Bundle result) {
        return this;
    }

    public void g() {
    }
}
