// Stand-in for the share SDK's web link media under its shrunk name (com.umeng.socialize.media.j).
package com.umeng.socialize.media;

public class j extends UMWeb {
    public String mText;

    public j(String url) {
        super(url);
    }

    /** Sets the thumbnail. */
    public void b(UMImage thumb) {
        setThumb(thumb);
    }
}
