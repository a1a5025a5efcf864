// Stand-in for the share SDK's media upload request (com.umeng.socialize.net.share.ShareRequest).
package com.umeng.socialize.net.share;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.net.utils.URequest;

public class ShareRequest extends URequest {
    public ShareRequest(Context context, String text, String description) {
        C("text", text);
        C("description", description);
    }

    /**
     * The media is ignored here, while the SDK's request sends it along.
     */
    public void setMedia(UMediaObject media) {
    }

    public void setType(int type) {
        C("type", String.valueOf(type));
    }
}
