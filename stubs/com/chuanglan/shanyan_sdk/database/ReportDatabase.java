// Stand-in for the one-click sign-in SDK report store: nothing is kept, as nothing is uploaded.
package com.chuanglan.shanyan_sdk.database;

import android.content.Context;

import com.chuanglan.shanyan_sdk.carrier.ReportData;
import com.chuanglan.shanyan_sdk.carrier.ReportRequest;

public class ReportDatabase {
    public ReportDatabase(Context context) {
    }

    public void insertData(ReportData data) {
    }

    public void insertRequest(ReportRequest request, boolean force) {
    }

    public long getCount() {
        return 0L;
    }
}
