// Stand-in for the one-click sign-in SDK agreement web view: only its SSL error state type is used.
package com.chuanglan.shanyan_sdk.view;

public class ProgressWebView {
    public static class SslErrorState {
    }
}
