// Stand-in for the share SDK's image media (com.umeng.socialize.media.UMImage): nothing is loaded.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage implements UMediaObject {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }
}
