// Stand-in for the one-click sign-in SDK listener of the number prefetch (shrunk name b_2).
package com.chuanglan.shanyan_sdk.d;

public interface b_2 {
    void f(int code, String result);
}
