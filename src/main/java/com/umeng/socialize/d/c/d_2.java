/*
 * Share response type with no payload of its own; dc always returns true and getType always
 * returns 1.
 */
package com.umeng.socialize.d.c;

import android.content.Context;
import android.os.Bundle;

public class d_2 extends b_2 {
    public d_2() {
    }

    public d_2(Bundle params) {
        fromBundle(params);
    }

    @Override
    final boolean dc(Context context) {
        return true;
    }

    @Override
    public int getType() {
        return 1;
    }

}
