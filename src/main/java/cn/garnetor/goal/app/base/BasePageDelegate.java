/*
 * A delegate contract that extends h with one more hook, onPageCreate, which receives the saved
 * instance state.
 */
package cn.garnetor.goal.app.base;

import android.os.Bundle;

public interface BasePageDelegate<P extends me.jessyan.art.mvp.c_2>
    extends me.jessyan.art.base.delegate.h<P> {
    void onPageCreate(Bundle savedInstanceState);
}
