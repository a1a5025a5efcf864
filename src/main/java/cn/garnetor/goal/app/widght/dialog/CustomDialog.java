/*
 * Offers the shared message dialog under the setter names of screens that need a plain two-button
 * prompt. The setters forward to the base builder's setPositiveButton6 and setNegativeButton5, and
 * create() builds the dialog with the close mark off.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Plain two-button dialog: a VertyCodeDialog.
 */
public class CustomDialog extends VertyCodeDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder extends VertyCodeDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setPositiveButton4(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton6(text, listener);
            return this;
        }

        public Builder setNegativeButton3(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton5(text, listener);
            return this;
        }

        @Override
        public CustomDialog create() {
            // Returns the CustomDialog subtype, so callers need no cast.
            return build(new CustomDialog(context), false);
        }
    }
}
