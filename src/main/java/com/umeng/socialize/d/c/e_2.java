/*
 * Share request that wraps a WeiboMultiMessage. fromBundle rebuilds the message after the base
 * fields are read, and toBundle writes the base fields and then the message's entries.
 */
package com.umeng.socialize.d.c;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class e_2 extends a_2{
    public WeiboMultiMessage Dta;

    public e_2() {
    }

    public e_2(Bundle params) {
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
        bundle.putAll(Dta.toBundle(bundle));
    }

    /**
     * 初始化相关的属性
     */
    @Override
    public void fromBundle(final Bundle bundle) {
        super.fromBundle(bundle);
        // Built from the same bundle the base class just read.
        Dta = new WeiboMultiMessage(bundle);
    }
}
