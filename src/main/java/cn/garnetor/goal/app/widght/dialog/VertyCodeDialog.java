package cn.garnetor.goal.app.widght.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetor.goal.R;

/**
 * Message dialog with a title, a content line, a left (negative) and a right (positive) button
 * and a close mark, built from dialog_verty_code. The buttons report to the builder's listeners
 * through PositiveClickListener, NegativeClickListener and CancelClickListener (the close mark,
 * which counts as negative). BindDialog, CustomDialog, FinshVertyCodeDialog and BindSendMesDialog
 * are this dialog under the setter names their screens use, without the close mark.
 */
public class VertyCodeDialog extends Dialog {

    public VertyCodeDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {
        final Context context;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        View layout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton6(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton5(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public VertyCodeDialog create() {
            return build(new VertyCodeDialog(context), true);
        }

        <D extends VertyCodeDialog> D build(D dialog, boolean closeMark) {
            layout = LayoutInflater.from(context).inflate(R.layout.dialog_verty_code, null);
            show(R.id.verty_title, title, null);
            show(R.id.verty_content, content, null);
            show(R.id.verty_positive, positiveText, positiveListener == null ? null : new PositiveClickListener(this, dialog));
            show(R.id.verty_negative, negativeText, negativeListener == null ? null : new NegativeClickListener(this, dialog));
            if (closeMark) {
                show(R.id.verty_close, "×", negativeListener == null ? v -> dialog.dismiss() : new CancelClickListener(this, dialog));
            }
            int width = (int) (280 * context.getResources().getDisplayMetrics().density);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        private void show(int id, String text, View.OnClickListener listener) {
            TextView view = layout.findViewById(id);
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }
}
