/*
 * Gives the shared message dialog the setter names the bind screen uses. Each setter stores its
 * text and listener in the base builder, and create() builds the dialog with the close mark turned
 * off.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialog for binding an account (and other yes/no questions): a VertyCodeDialog.
 */
public class BindDialog extends VertyCodeDialog {

    public BindDialog(Context context) {
        super(context);
    }

    public static class Builder extends VertyCodeDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setPositiveButton2(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton6(text, listener);
            return this;
        }

        public Builder setNegativeButton2(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton5(text, listener);
            return this;
        }

        @Override
        public BindDialog create() {
            // Passing false skips setting up the close mark, so it gets neither text nor a
            // listener.
            return build(new BindDialog(context), false);
        }
    }
}
