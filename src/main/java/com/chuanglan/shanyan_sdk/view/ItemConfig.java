/*
 * One custom view for the activity, with its click callback and whether a click closes the page.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ItemActionListener;

/**
 * 用户自定义 UI 元素包装类
 */
public class ItemConfig {
    public boolean finishOnClick;
    public boolean enabled;
    public View view;
    public ItemActionListener clickListener;
}
