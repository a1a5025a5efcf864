// Stand-in for the share SDK's share board click listener (com.umeng.socialize.utils.ShareBoardlistener).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.h;

public interface ShareBoardlistener {
    /** media is null for a button added with addButton. */
    void a(h button, SHARE_MEDIA media);
}
