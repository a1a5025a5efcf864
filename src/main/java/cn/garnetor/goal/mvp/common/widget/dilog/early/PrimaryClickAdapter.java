/*
 * Click handler that forwards a button tap to the builder's openListener, passing the LuckeyDialog
 * and BUTTON_POSITIVE as the which argument.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.content.DialogInterface;
import android.view.View;

class PrimaryClickAdapter implements View.OnClickListener {
    final LuckeyDialog.Builder builder;
    final LuckeyDialog dialog;

    PrimaryClickAdapter(LuckeyDialog.Builder builder, LuckeyDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.openListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
