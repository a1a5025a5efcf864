/*
 * Runnable queued by ShareDispatcher.uploadMedia. It builds a type 1 ShareRequest from the text,
 * description and media, runs it through the dispatcher's shared requestClient, and logs success
 * or failure, with no result returned.
 */
package com.umeng.socialize.net.share;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.ShareLog;
import com.umeng.socialize.utils.ShareStrings;

final class UploadMediaTask implements Runnable {

    final Context context;
    final String text;
    final String description;
    final UMediaObject media;

    UploadMediaTask(Context appContext, String text, String description, UMediaObject media) {
        this.context = appContext;
        this.text = text;
        this.description = description;
        this.media = media;
    }

    @Override
    public void run() {
        ShareRequest req = new ShareRequest(context, text, description);
        req.setMedia(media);
        req.setType(1);
        ShareMultiResponse ret = (ShareMultiResponse) ShareDispatcher.requestClient.execute(req);

        // A null response counts as a failure, the same as a non-OK one.
        if (ret != null && ret.isOk()) {

            ShareLog.debug(ShareStrings.Upload.SUCCESS);
        } else {

            ShareLog.debug(ShareStrings.Upload.FAIL);
        }
    }

}
