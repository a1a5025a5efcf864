// Stand-in for the China Mobile sign-in SDK click listener of a custom view on its page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
