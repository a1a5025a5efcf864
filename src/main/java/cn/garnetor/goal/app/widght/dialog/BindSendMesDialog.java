/*
 * Builds the SMS code dialog on top of the shared message dialog. create() inflates the common
 * layout, then shows the code row and wires its send button to the extra listener. The negative
 * button reads the code field at click time. The countdown methods relabel the send button, so
 * they only take effect after create() has set the layout.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.garnetor.goal.R;

/**
 * SMS code dialog: a VertyCodeDialog with a code field and a send-code button. The send button
 * calls the extra listener; the negative button hands the typed code to the CodeInputListener.
 */
public class BindSendMesDialog extends VertyCodeDialog {

    public BindSendMesDialog(Context context) {
        super(context);
    }

    public static class Builder extends VertyCodeDialog.Builder {
        private DialogInterface.OnClickListener extraListener;

        public interface CodeInputListener {
            void onCodeEntered(String code);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder setPositiveButton3(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton6(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, CodeInputListener listener) {
            // The field is read when the button is pressed, not when it is set, so the listener
            // gets what the user typed; layout exists by then because build() runs before any
            // click.
            setNegativeButton5(text, (dialog, which) -> listener.onCodeEntered(
                    ((EditText) layout.findViewById(R.id.verty_code_edit)).getText().toString()));
            return this;
        }

        public Builder setExtraButton(DialogInterface.OnClickListener listener) {
            extraListener = listener;
            return this;
        }

        @Override
        public BindSendMesDialog create() {
            // build() must run first because it inflates layout, which the next lines look up.
            BindSendMesDialog dialog = build(new BindSendMesDialog(context), false);
            layout.findViewById(R.id.verty_code_row).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.verty_code_send).setOnClickListener(v -> {
                if (extraListener != null) {
                    // A send tap before setExtraButton was called does nothing.
                    extraListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            return dialog;
        }

        /**
         * Shows the seconds left on the send button, which can't be pressed meanwhile.
         */
        public void startCountdown(String seconds) {
            setCodeButton(seconds + "s", false);
        }

        public void resetCodeButton() {
            setCodeButton("重新获取", true);
        }

        private void setCodeButton(String text, boolean enabled) {
            // Before create() there is no layout, so countdown and reset calls are silently
            // ignored.
            if (layout != null) {
                TextView button = layout.findViewById(R.id.verty_code_send);
                button.setText(text);
                button.setEnabled(enabled);
            }
        }
    }
}
