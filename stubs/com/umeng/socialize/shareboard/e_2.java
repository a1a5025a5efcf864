// Stand-in for the share SDK's share board look (com.umeng.socialize.shareboard.e_2): the board is never drawn, so nothing is kept.
package com.umeng.socialize.shareboard;

public class e_2 {
    public static final int _wa = 1;
    public static final int Yv = 1;

    public e_2 Re(int value) {
        return this;
    }

    public e_2 Ne(int value) {
        return this;
    }

    public e_2 pb(boolean value) {
        return this;
    }

    public e_2 sb(boolean value) {
        return this;
    }

    public e_2 qb(boolean value) {
        return this;
    }

    public e_2 Qe(int color) {
        return this;
    }
}
