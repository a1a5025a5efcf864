/*
 * Share request object holding a Bundle payload; dc always returns true, getType always returns 1,
 * and toBundle appends the payload after the base fields.
 */
package com.umeng.socialize.d.c;

import android.content.Context;
import android.os.Bundle;

public class c_2 extends a_2{
    public Bundle message;

    public c_2() {
    }

    public c_2(Bundle params) {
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

    @Override
   public void toBundle(final Bundle bundle) {
        super.toBundle(bundle);
        bundle.putAll(message);
    }

    /**
     * 初始化相关的属性
     */
    @Override
    public void fromBundle(final Bundle bundle) {
        super.fromBundle(bundle);
        // Only the base class reads the incoming bundle; the payload here always starts empty.
        message = new Bundle();
    }

}
