// Stand-in for the one-click sign-in SDK listener of the sign-in result (shrunk name e_2).
package com.chuanglan.shanyan_sdk.d;

public interface e_2 {
    void c(int code, String result);
}
