/*
 * Shows a loading dialog with a message and an animated image through one lazily created shared
 * instance. show closes any earlier dialog, builds a new one and starts the animation.
 * dismissDialog stops the animation before closing. The dialog, image view and animation stay in
 * fields between calls, so isDialogShowing and the animation methods act on whatever show built
 * last.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;

public class LoadingDialog {
    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static LoadingDialog getInstance() {
        if (mInstance == null) {
            synchronized (LoadingDialog.class) {
                if (mInstance == null) {
                    mInstance = new LoadingDialog();
                }
            }
        }
        return mInstance;
    }
    private LoadingDialog() {

    }

    public static LoadingDialog mInstance;

    private ImageView imageView;
    private AlertDialog dialog;
    private Animation animation;

    public void show(Context context, String text) {
        try {
            // Closing the previous dialog first keeps a repeated show call from leaving an older
            // dialog on screen.
            dismissDialog();
            dialog = new AlertDialog.Builder(context, R.style.dialogStyle).create();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            TextView txt_msg = (TextView) view.findViewById(R.id.dialog_loading_text);
            imageView = (ImageView) view.findViewById(R.id.dialog_loading_img);
            txt_msg.setText(text);

            // Colour 0 makes the window background transparent, so only the inflated layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            // A back press can close the dialog, but a touch outside it cannot.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // setContentView comes after show, so the inflated view replaces the content the
            // AlertDialog set up when shown.
            dialog.setContentView(view);

            animation = AnimationUtils.loadAnimation(context, R.anim.loading);
            // A linear interpolator keeps the animation at a constant speed instead of easing in
            // and out.
            animation.setInterpolator(new LinearInterpolator());
            startAnimation();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    public void stopAnimation(){
        if (animation != null && imageView != null) {
            imageView.clearAnimation();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            stopAnimation();
            // The dialog field is kept after dismiss, so isDialogShowing then returns false
            // through isShowing rather than through the null test.
            dialog.dismiss();
        }

    }

    public boolean isDialogShowing() {
        try {
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void startAnimation() {
        if (animation != null && imageView != null) {
            imageView.startAnimation(animation);
        }
    }
}
