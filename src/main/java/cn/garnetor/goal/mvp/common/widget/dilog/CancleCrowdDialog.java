/*
 * Builds a message dialog with a title, left-aligned content text and up to two buttons. The
 * Builder stores the texts and the DialogInterface listeners. create inflates the layout, fills it
 * in and wires clicks to small listener classes that hold this Builder and the dialog, and those
 * classes read the Builder's listener fields when a button is clicked. Every setter must be called
 * before create, because create copies the texts into the views only once.
 */
package cn.garnetor.goal.mvp.common.widget.dilog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;

public class CancleCrowdDialog extends Dialog {
    public CancleCrowdDialog(Context context) {
        super(context);
    }

    public CancleCrowdDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        /**
         * PositiveClickListener reads this field at click time, so replacing it after create
         * changes what an already-wired positive button calls; a button left unwired at create
         * stays unwired.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        private String content;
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
            // Resolves the string resource through context.getText and casts the result to String;
            // the int and String variants differ only in where the text comes from.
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

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public CancleCrowdDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog becomes the window theme; the layout is inflated without a parent and
            // then attached at full width and height.
            final CancleCrowdDialog dialog = new CancleCrowdDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_custom, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));


            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            TextView content = (TextView) layout.findViewById(R.id.content);
            content.setText(this.content);
            content.setVisibility(View.VISIBLE);
            content.setGravity(Gravity.LEFT);
            // The cast expects the content view's parent to be a LinearLayout; the left and right
            // margins come from dimension m17 and the bottom margin from m20.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.leftMargin = ResourceUtils.getDimen(context, R.dimen.m17);
            layoutParams.rightMargin = ResourceUtils.getDimen(context, R.dimen.m17);
            layoutParams.bottomMargin = ResourceUtils.getDimen(context, R.dimen.m20);
            content.setLayoutParams(layoutParams);
            // A button gets a handler only when both its text and its listener are set; with text
            // but no listener it shows the text and this code gives it no click action.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.positiveButton)
                            .setOnClickListener(new PositiveClickListener(this, dialog));
                }
            } else {
                // With no positive text the positive button is removed from the layout, and the
                // rl_negativeButton container also gets the negative listener, so taps on that
                // container respond as well as taps on the button.
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                if (negativeListener != null) {
                    layout.findViewById(R.id.rl_negativeButton)
                            .setOnClickListener(new CancleCrowdNegativeListener(this, dialog));
                }
            }
            // The negative button follows the same rule on its own; when neither text is set, both
            // buttons are gone.
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.negativeButton).setOnClickListener(new CancleCrowdCancelListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }


}
