// Stand-in for the one-click sign-in SDK clickable agreement link (second clause).
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

class ProtocolSpanTwo extends ProtocolSpanOne {
    ProtocolSpanTwo(String name, String title, Context context, String url, int pageIndex) {
        super(name, title, context, url, pageIndex);
    }
}
