// Stand-in for the one-click sign-in SDK click listener of a custom view on the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ItemActionListener {
    void onAction(Context context, View view);

    /** The carrier page calls the same action under this name. */
    default void onClick(Context context, View view) {
        onAction(context, view);
    }
}
