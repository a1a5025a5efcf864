// Stand-in for MVPArt's IActivity: the hooks of a framework activity.
package me.jessyan.art.base.delegate;

import android.os.Bundle;

import me.jessyan.art.mvp.c_2;

public interface h<P extends c_2> {
    /** The presenter (obtainPresenter). */
    P db();

    /** The layout id (initView). */
    int c(Bundle savedInstanceState);

    /** Fills the screen (initData). */
    void e(Bundle savedInstanceState);
}
