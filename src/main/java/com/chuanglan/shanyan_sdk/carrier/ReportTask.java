/*
 * Runnable that assembles one report for the owning ReportCenter, then drops it, uploads it at
 * once, or stores it and may trigger a paged batch upload. It fills a ReportData from device
 * helpers, derives an encrypted did and a request signature, and saves did and an interval start
 * time in preferences. The stored reportFlag picks the path. Certain action and result codes,
 * subAction "11", or an elapsed interval start the batch upload. It changes the owner's database,
 * reportCount, pageCount and uploading fields directly.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.os.Build;

import com.chuanglan.shanyan_sdk.database.ReportDatabase;
import com.chuanglan.shanyan_sdk.utils.CryptoUtil;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.OperatorUtils;
import com.chuanglan.shanyan_sdk.utils.PreferenceUtils;

/**
 * 上报任务执行器（主流程、条件控制、上报策略）
 */
class ReportTask implements Runnable {
    final ReportRequest request;
    final boolean forceUpload;
    final ReportCenter owner;
    ReportTask(ReportCenter owner, ReportRequest request, boolean force) {
        this.owner = owner;
        this.request = request;
        this.forceUpload = force;
    }

    @Override
    public void run() {
        try {
            // The database is created on first use and kept on the owner, so later tasks reuse it.
            if (owner.database == null) {
                owner.database = new ReportDatabase(owner.context);
            }
            // These action, sub-action and result combinations reset the stored "uuid" preference
            // before the report is built.
            if (("4".equals(request.actionType) && "4".equals(request.subAction))
                    || ("4".equals(request.actionType) && "0".equals(request.resultCode))
                    || ("3".equals(request.actionType)
                    && "0".equals(request.resultCode) && !"1031".equals(request.errorCode))) {
                PreferenceUtils.save(owner.context, "uuid", new String());
            }
            ReportData data = new ReportData();
            data.uuid = DeviceInfo.getInstance().getImei();
            data.imei = DeviceUtils.getImei(owner.context);
            data.imsi = DeviceUtils.getImsi(owner.context);
            data.oaid = OperatorUtils.getOperatorType(owner.context);
            data.platform = "2";
            data.model = Build.MODEL;
            data.brand = Build.BRAND;
            // did is the encrypted concatenation of the four device fields. It is copied into the
            // request and saved under "DID".
            data.did = CryptoUtil.encrypt(data.uuid + data.imei + data.imsi + data.oaid);
            request.did = data.did;
            PreferenceUtils.save(owner.context, "DID", data.did);
            // The signature covers these request fields in exactly this order, so adding or
            // reordering one changes its value.
            request.signature = CryptoUtil.encrypt(request.did
                    + request.appId
                    + request.appKey
                    + request.packageName
                    + request.operatorType
                    + request.actionType
                    + request.subAction
                    + request.errorCode
                    + request.carrierName
                    + request.clauseUrl
                    + request.title);
            // 1 is the not-yet-recorded default. The first task stores the current time as the
            // interval start, and later tasks keep that value.
            if (((Long) PreferenceUtils.load(owner.context, "reportTimestart",
                    1L)).longValue() == 1L) {
                PreferenceUtils.save(owner.context, "reportTimestart",
                        System.currentTimeMillis());
            }
            // reportFlag defaults to 600. -1 stops here, 0 sends straight through uploadDirect
            // without touching the database, and any other value is an interval in seconds.
            Long flag = (Long) PreferenceUtils.load(owner.context, "reportFlag",
                    600L);
            if (flag.longValue() == -1L) {
                return;
            }
            if (flag.longValue() == 0L) {
                ReportCenter.uploadDirect(owner, data, request);
                return;
            }
            owner.database.insertData(data);
            owner.database.insertRequest(request, forceUpload);
            // With start 1,000,000 ms and flag 600, the elapsed-time test passes after 1,600,000
            // ms.
            if (("4".equals(request.actionType) && "4".equals(request.subAction))
                    || ("4".equals(request.actionType) && "0".equals(request.resultCode))
                    || "11".equals(request.subAction)
                    || System.currentTimeMillis() > ((Long) PreferenceUtils.load(owner.context,
                    "reportTimestart", -1L)).longValue()
                    + flag.longValue() * 1000L) {
                owner.reportCount = ((Long) PreferenceUtils.load(owner.context, "reportCount",
                        100L));
                if (owner.database.getCount() > 0L) {
                    // The page count is rows divided by page size, rounded up: 250 rows with
                    // reportCount 100 give 3 pages.
                    owner.pageCount = ((int) Math.ceil(
                            (float) owner.database.getCount() / owner.reportCount.longValue()));
                    owner.uploadPages();
                    owner.uploading = false;
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, and the task ends without retrying.
            e.printStackTrace();
        }
    }
}
