/*
 * Queues an APK download with the system DownloadManager and listens for completion broadcasts.
 * When its own download finishes, it opens the package installer on the downloaded file. No state
 * is kept between calls: the download id and the manager live only in the receiver's closure.
 */
package cn.garnetor.goal.app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import cn.garnetor.goal.mvp.common.utils.TextHelper;

/**
 * 下载安装包: the system DownloadManager fetches the APK (with a notification) and the installer
 * opens once it is complete.
 */
public class ApkDownloader {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    /**
     * Saves url as fileName in the app's external Downloads folder. A null or non-http url does
     * nothing.
     */
    public static void download(Context context, String url, String fileName, String title) {
        // An empty url queues nothing and registers no receiver.
        if (TextHelper.isEmpty(url)) return;
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return;
        final long id;
        // The Request constructor throws for a URI that is not http or https. The failure is only
        // logged, and nothing is registered.
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(fileName);
            request.setMimeType(APK_MIME);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            id = manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The receiver lives on the application context, so it outlives the screen that started
        // the download.
        final Context app = context.getApplicationContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The filter matches the completion of every download in the system, so other ids
                // are ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return;
                // Unregistered on its first match, so the installer opens at most once per
                // download.
                app.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                // No URI is returned for a download that failed, so nothing opens.
                if (apk == null) return;
                Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_MIME)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    app.startActivity(install);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
