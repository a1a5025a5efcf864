// Stand-in for the one-click sign-in SDK statistics uploader: no network, so nothing is uploaded.
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

import com.chuanglan.shanyan_sdk.database.ReportDatabase;

class ReportCenter {
    Context context;
    ReportDatabase database;
    Long reportCount;
    int pageCount;
    boolean uploading;

    void uploadPages() {
    }

    static void uploadDirect(ReportCenter center, ReportData data, ReportRequest request) {
    }
}
