// Stand-in for BannerViewPager's ViewHolder (shrunk name b_2): creates a page view, then binds one item to it.
package com.zhpan.bannerview.c;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface b_2<T> {
    View a(ViewGroup container, Context context, int position);

    void a(Context context, T data, int position, int size);
}
