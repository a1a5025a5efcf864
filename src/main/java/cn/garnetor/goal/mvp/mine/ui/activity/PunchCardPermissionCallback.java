/*
 * Handles the permission result for the punch-card picture request, which uses code 1; results for
 * any other code are ignored. If hasPermissions reports true for the list, both callbacks run the
 * b_2 chain with 18, the activity's selectedBeans and request code 1. Otherwise they can send the
 * user to the settings dialog.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;

import com.yanzhenjie.permission.f_2;

import java.util.List;

import me.nereo.multi_image_selector.b_2;

class PunchCardPermissionCallback implements f_2 {
    final PunchCardActivity activity;

    PunchCardPermissionCallback(PunchCardActivity punchCardActivity) {
        activity = punchCardActivity;
    }

    /**
     * e shows the settings dialog whenever hasPermissions reports false for the list.
     */
    @Override // com.yanzhenjie.permission.f_2
    public void e(int i, @NonNull List<String> list) {
        boolean granted = PermissionHelper.hasPermissions(activity, list);
        if (i == 1) {
            if (granted) {
                b_2.create(activity).Rb(true).If(18).g(activity.selectedBeans).Ry().i(activity, 1);
            } else {
                PermissionHelper.showSettingDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }

    /**
     * c differs from e only when permissions are missing: it shows the settings dialog only if
     * hasAlwaysDeniedPermission is true, and otherwise does nothing.
     */
    @Override // com.yanzhenjie.permission.f_2
    public void c(int i, @NonNull List<String> list) {
        boolean granted = PermissionHelper.hasPermissions(activity, list);
        boolean alwaysDenied = PermissionHelper.hasAlwaysDeniedPermission(activity, list);
        if (i == 1) {
            if (granted) {
                b_2.create(activity).Rb(true).If(18).g(activity.selectedBeans).Ry().i(activity, 1);
            } else if (alwaysDenied) {
                PermissionHelper.showSettingDialog(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }
}
