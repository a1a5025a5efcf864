/*
 * Holds a context and a message and shows them as a short toast each time run is called.
 */
package cn.garnetor.goal.mvp.common.utils.display;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
