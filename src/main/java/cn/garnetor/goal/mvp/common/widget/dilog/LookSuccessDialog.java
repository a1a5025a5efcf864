/*
 * Builds a fixed-content dialog from layout_dialog_look_success whose only settings are a positive
 * and a negative click listener. create inflates the layout into a dialog themed with
 * R.style.Dialog. For each listener set on the Builder, it attaches a click handler that receives
 * this Builder and the dialog.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetor.goal.R;

public class LookSuccessDialog extends Dialog {
    public LookSuccessDialog(Context context) {
        super(context);
    }

    public LookSuccessDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        /**
         * Package-private so the listener classes in this package can read them when a button is
         * tapped.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }


        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public LookSuccessDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final LookSuccessDialog dialog = new LookSuccessDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_look_success, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Each button gets a handler only if its listener was set before create; otherwise
            // this code gives a tap on it no action.
            if (positiveListener != null) {
                layout.findViewById(R.id.positiveButton)
                        .setOnClickListener(new LookSuccessPositiveListener(this, dialog));
            }
            if (negativeListener != null) {
                layout.findViewById(R.id.negativeButton)
                        .setOnClickListener(new LookSuccessNegativeListener(this, dialog));
            }


            dialog.setContentView(layout);
            return dialog;
        }
    }


}
