// Stand-in for the one-click sign-in SDK clickable agreement link: opens the agreement URL.
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

class ProtocolSpanOne extends ClickableSpan {
    final Context context;
    final String url;

    /**
     * Name, title and page index go unused; the SDK shows the title.
     */
    ProtocolSpanOne(String name, String title, Context context, String url, int pageIndex) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
