// Stand-in for BannerViewPager's HolderCreator (shrunk name a_2): makes the holder for a page.
package com.zhpan.bannerview.c;

public interface a_2<VH extends b_2> {
    VH za();
}
