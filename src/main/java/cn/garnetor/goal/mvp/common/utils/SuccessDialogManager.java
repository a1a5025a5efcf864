/*
 * Lazily created singleton that builds and shows a LookSuccessDialog and keeps the current one in
 * mDialog, which both button listeners read to dismiss it. The dismiss listener clears mDialog
 * only when it still points to the dialog being dismissed, so closing an older dialog cannot drop
 * a newer one.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import cn.garnetor.goal.mvp.common.widget.dilog.LookSuccessDialog;

/**
 * 提醒弹窗管理
 */
public class SuccessDialogManager {
    public static SuccessDialogManager mInstance;
    LookSuccessDialog mDialog;

    private SuccessDialogManager() {

    }

    public static SuccessDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (SuccessDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new SuccessDialogManager();
                }
            }
        }
        return mInstance;
    }


    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Exceptions from isShowing are printed and treated as not showing.
     */
    public boolean isDialogShowing() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A dialog already held in mDialog is overwritten here, not dismissed.
     */
    public void showDialog(Context context) {
        try {

            LookSuccessDialog.Builder builder = new LookSuccessDialog.Builder(context);
            builder.setPositiveListener(new DialogDismissListener(SuccessDialogManager.this));
            builder.setNegativeListener(new DialogCancelListener(SuccessDialogManager.this));

            final LookSuccessDialog dialog = builder.create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (mDialog == dialog) {
                        mDialog = null;
                    }
                }
            });
            mDialog = dialog;

            mDialog.show();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


}
