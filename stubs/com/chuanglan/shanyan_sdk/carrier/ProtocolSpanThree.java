// Stand-in for the one-click sign-in SDK clickable agreement link (third clause).
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

class ProtocolSpanThree extends ProtocolSpanOne {
    ProtocolSpanThree(String name, String title, Context context, String url, int pageIndex) {
        super(name, title, context, url, pageIndex);
    }
}
