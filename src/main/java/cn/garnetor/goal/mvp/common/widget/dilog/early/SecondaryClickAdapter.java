/*
 * Click handler that forwards a tap to the builder's nextListener, passing the LuckeyDialog and
 * BUTTON_POSITIVE as the which argument.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.content.DialogInterface;
import android.view.View;

class SecondaryClickAdapter implements View.OnClickListener {
    final LuckeyDialog.Builder builder;
    final LuckeyDialog dialog;

    SecondaryClickAdapter(LuckeyDialog.Builder builder, LuckeyDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.nextListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
