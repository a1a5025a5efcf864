/*
 * Builds a two-button choice dialog with a title. The Builder stores the title, the button texts
 * and the DialogInterface listeners, taking either strings or resource ids. create inflates
 * layout_dialog_selete, fills in the texts and wires each button to a listener class that receives
 * this Builder and the dialog. Unlike the other dialogs here, its content is attached with
 * wrap-content height.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.garnetor.goal.R;

public class SeleteDialog extends Dialog {
    public SeleteDialog(Context context) {
        super(context);
    }

    public SeleteDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        /**
         * Package-private so the listener classes in this package can read them when a button is
         * tapped.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private String negativeButtonText;
        private String positiveButtonText;
        private String title;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Resolves the resource through context.getText and casts it to String; the int and
            // String setters differ only in where the text comes from.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder withNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public SeleteDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final SeleteDialog dialog = new SeleteDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_selete, null);
            // Full width and wrap-content height, so the dialog is only as tall as its layout; the
            // title below is applied even when unset, and a null title shows as empty text.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // A null text does not hide the button: it keeps whatever text the layout gives it and
            // gets no handler.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // A handler is attached only when both text and listener are set; a listener
                // passed with a null text is stored but never wired.
                if (positiveListener != null) {
                    layout.findViewById(R.id.positiveButton)
                            .setOnClickListener(new SeleteDialogPositiveListener(this, dialog));
                }
            }

            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.negativeButton).setOnClickListener(new SeleteDialogNegativeListener(this, dialog));
                }
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }


}
