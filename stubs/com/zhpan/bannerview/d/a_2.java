// Stand-in for BannerViewPager's BannerUtils (shrunk name a_2): dp to px.
package com.zhpan.bannerview.d;

import android.content.res.Resources;

public final class a_2 {
    public static int e(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
