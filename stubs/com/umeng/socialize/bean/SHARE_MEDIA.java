// Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA).
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.Locale;

public enum SHARE_MEDIA {
    /**
     * The share SDK's enum lists many more platforms than these five.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(getName());
    }
}
