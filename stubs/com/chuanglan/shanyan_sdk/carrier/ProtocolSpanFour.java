// Stand-in for the one-click sign-in SDK clickable agreement link (fourth clause).
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

class ProtocolSpanFour extends ProtocolSpanOne {
    ProtocolSpanFour(String name, String title, Context context, String url, int pageIndex) {
        super(name, title, context, url, pageIndex);
    }
}
