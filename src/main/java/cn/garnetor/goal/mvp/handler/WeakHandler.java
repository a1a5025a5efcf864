package cn.garnetor.goal.mvp.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its callback through a weak reference
 */
public class WeakHandler extends Handler {

    /**
     * Receiver of handled messages; held weakly so pending messages do not keep it alive.
     */
    public interface MessageCallback {
        void onMessage(Message message);
    }

    private final WeakReference<MessageCallback> callbackRef;


    /**
     * Constructs reference to the received {@link MessageCallback} callee
     * @param callback object on which the results want to receive
     */
    public WeakHandler(MessageCallback callback) {
        // Without a looper argument the handler binds to the current thread, which must have a
        // Looper.
        callbackRef = new WeakReference<>(callback);
    }

    /**
     * Constructs reference to the received {@link MessageCallback} callee
     * @param looper looper
     * @param callback object on which the results want to receive
     */
    public WeakHandler(Looper looper, MessageCallback callback) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        // Once the callback is collected, messages are dropped without notice.
        MessageCallback callback = callbackRef.get();
        if (callback != null && message != null) {
            callback.onMessage(message);
        }
    }
}
