// Stand-in for the one-click sign-in SDK carrier sign-in page: the page views its listeners act on.
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

public class LoginPage {
    Host host;

    static class Host {
        boolean privacyChecked;
        b_2 uiConfig;
        Context context;
        CheckBox checkBox;
        CheckBox privacyCheckBox;
        View checkBoxTrigger;
        View privacyTrigger;
        View secondButton;
        View customView;
        View loginButton;
    }
}
