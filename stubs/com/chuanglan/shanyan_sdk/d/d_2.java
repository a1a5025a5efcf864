// Stand-in for the one-click sign-in SDK listener of actions on the sign-in page (shrunk name d_2).
package com.chuanglan.shanyan_sdk.d;

public interface d_2 {
    void c(int type, String code, String message);
}
