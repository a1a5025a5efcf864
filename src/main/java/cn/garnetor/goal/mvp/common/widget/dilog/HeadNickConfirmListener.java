package cn.garnetor.goal.mvp.common.widget.dilog;

import android.content.DialogInterface;
import android.view.View;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.app.toast.ToastUtils2;

class HeadNickConfirmListener implements View.OnClickListener {
    final HeadNIckDialog.Builder builder;
    final HeadNIckDialog dialog;

    HeadNickConfirmListener(HeadNIckDialog.Builder builder, HeadNIckDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String nicknameEditTestStr = builder.nicknameEdit.getText().toString();
        nicknameEditTestStr = nicknameEditTestStr.trim();
        // Whitespace-only input counts as empty. It falls back to the preset nicknameText; if that
        // is empty too, only a toast shows and no listener fires. A confirmed nickname goes to the
        // callback, when one is set, and then to the positive listener.
        if (TextHelper.isEmpty(nicknameEditTestStr)) {
            if (TextHelper.isEmpty(builder.nicknameText0)) {
                ToastUtils2.show(builder.context, ResourceUtils.getString(builder.context, R.string.ymj_dilog_nickname_nonull));
            } else {
                if (builder.listener != null) builder.listener.accept(builder.nicknameText0);
                builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        } else {
            if (builder.listener != null) builder.listener.accept(nicknameEditTestStr);
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
