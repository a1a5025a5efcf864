/*
 * Turns every broadcast it receives into one call to the registered ReceiveListener.onReceived.
 * The intent's contents are ignored.
 */
package cn.garnetor.goal.mvp.xinge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 信鸽消息广播: tells the listener that the list should be updated.
 */
public class MessageReceiver extends BroadcastReceiver {

    private ReceiveListener listener;

    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener, or after it was given null, are dropped.
        if (listener != null) {
            listener.onReceived();
        }
    }

    public interface ReceiveListener {
        void onReceived();
    }
}
