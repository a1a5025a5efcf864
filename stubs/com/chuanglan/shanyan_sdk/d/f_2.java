// Stand-in for the one-click sign-in SDK listener of the sign-in page opening (shrunk name f_2).
package com.chuanglan.shanyan_sdk.d;

public interface f_2 {
    void g(int code, String result);
}
