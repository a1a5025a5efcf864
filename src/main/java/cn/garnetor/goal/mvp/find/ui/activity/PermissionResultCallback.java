/*
 * Reacts to permission results for the activity through two methods, c and e, each given a request
 * code and a list of permission names; only request code 1 is acted on. When PermissionHelper
 * reports all listed permissions granted, both show the picture preview fragment through a
 * runnable. Otherwise c shows the permission dialog only when PermissionHelper also reports
 * never-ask-again, while e shows it in every non-granted case.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;
import cn.garnetor.goal.app.rx.ResourceUtils;

import com.yanzhenjie.permission.f_2;

import java.util.List;

class PermissionResultCallback implements f_2 {
    final PunchCardDetailsActivity activity;

    PermissionResultCallback(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void c(int i, @NonNull List<String> list) {
        boolean isAllGranted = PermissionHelper.isAllGranted(this.activity, list);
        boolean isNeverAskAgain = PermissionHelper.isNeverAskAgain(this.activity, list);
        if (i == 1) {
            if (isAllGranted) {
                // The runnable reaches detailEntity, commentCount and praiseCount on the activity
                // through this callback's activity field.
                new Thread(new ShowSharePreviewRunnable(this)).run();
            } else if (isNeverAskAgain) {
                PunchCardDetailsActivity punchCardDetailsActivity = this.activity;
                // Any other denial in c, one that can still be asked again, produces no dialog.
                PermissionHelper.showPermissionDialog(punchCardDetailsActivity, ResourceUtils.getString(punchCardDetailsActivity, R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }

    @Override
    public void e(int i, @NonNull List<String> list) {
        boolean isAllGranted = PermissionHelper.isAllGranted(this.activity, list);
        if (i == 1) {
            if (isAllGranted) {
                new Thread(new ShowSavePreviewRunnable(this)).run();
            } else {
                PunchCardDetailsActivity punchCardDetailsActivity = this.activity;
                PermissionHelper.showPermissionDialog(punchCardDetailsActivity, ResourceUtils.getString(punchCardDetailsActivity, R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }
}
