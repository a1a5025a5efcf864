/*
 * Handles both callbacks for request code 2 only; other codes do nothing. Each rechecks the given
 * permissions through PermissionHelper and, when they are held, calls
 * b_2.create(...).Rb(true).single().i(...) with the activity and its selectImageRequestCode.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.support.annotation.NonNull;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.PermissionHelper;

import com.yanzhenjie.permission.f_2;

import java.util.List;

import me.nereo.multi_image_selector.b_2;

class ImagePickPermissionListener implements f_2 {
    final EditMyActivity activity;

    ImagePickPermissionListener(EditMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int requestCode, @NonNull List<String> permissions) {
        boolean granted = PermissionHelper.hasPermission(activity, permissions);
        boolean hasDontAskRequest = PermissionHelper.hasAlwaysDeniedPermission(activity, permissions);

        // In c, a missing permission shows the tip only when PermissionHelper reports one as
        // always denied; otherwise nothing happens.
        if (requestCode == 2) {
            if (granted) {
                b_2.create(activity)
                        .Rb(true)
                        .single() // 单选
                        .i(activity, activity.selectImageRequestCode);
            } else if (hasDontAskRequest) {
                PermissionHelper.showPermissionTip(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }

    @Override
    public void e(int requestCode, @NonNull List<String> permissions) {
        boolean granted = PermissionHelper.hasPermission(activity, permissions);
        if (requestCode == 2) {
            if (granted) {
                b_2.create(activity)
                        .Rb(true)
                        .single() // 单选
                        .i(activity, activity.selectImageRequestCode);
            } else {
                PermissionHelper.showPermissionTip(activity, activity.getStringRes(R.string.ymj_permissions_carmer_and_cel));
            }
        }
    }
}
