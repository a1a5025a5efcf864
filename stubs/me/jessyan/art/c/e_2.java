// Stand-in for MVPArt's device helper: the status bar height.
package me.jessyan.art.c;

import android.content.Context;

public class e_2 {
    public static int ka(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
