/*
 * Offers the shared message dialog under the setter names of the second no-code screen. Both
 * setters forward to the base builder's setPositiveButton6 and setNegativeButton5, and create()
 * builds it with the close mark off.
 */
package cn.garnetor.goal.app.widght.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The second "no code received" dialog (close or send again): a VertyCodeDialog.
 */
public class FinshVertyCodeDialog extends VertyCodeDialog {

    public FinshVertyCodeDialog(Context context) {
        super(context);
    }

    public static class Builder extends VertyCodeDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setPositiveButton5(String text, DialogInterface.OnClickListener listener) {
            setPositiveButton6(text, listener);
            return this;
        }

        public Builder setNegativeButton4(String text, DialogInterface.OnClickListener listener) {
            setNegativeButton5(text, listener);
            return this;
        }

        @Override
        public FinshVertyCodeDialog create() {
            // The generic build() hands back the same FinshVertyCodeDialog it was given, already
            // holding the inflated layout and listeners.
            return build(new FinshVertyCodeDialog(context), false);
        }
    }
}
