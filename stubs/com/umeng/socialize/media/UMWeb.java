// Stand-in for the share SDK's web link media (com.umeng.socialize.media.UMWeb).
package com.umeng.socialize.media;

public class UMWeb implements UMediaObject {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
