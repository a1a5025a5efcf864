// Stand-in for the share SDK's Weibo request base (com.umeng.socialize.d.c.a_2).
package com.umeng.socialize.d.c;

import android.content.Context;
import android.os.Bundle;

public abstract class a_2 {
    abstract boolean dc(Context context);

    public abstract int getType();

    public void toBundle(Bundle bundle) {
    }

    public void fromBundle(Bundle bundle) {
    }
}
