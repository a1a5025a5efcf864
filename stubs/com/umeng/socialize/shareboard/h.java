// Stand-in for the share SDK's share board button (com.umeng.socialize.shareboard.h).
package com.umeng.socialize.shareboard;

public class h {
    /** The button's keyword. */
    public String Jxa;

    public h(String keyword) {
        Jxa = keyword;
    }
}
