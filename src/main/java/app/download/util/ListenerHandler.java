/*
 * Delivers messages on a given Looper to a listener that is held only weakly, so the handler does
 * not keep the listener alive.
 */
package app.download.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ListenerHandler extends Handler {
    public WeakReference listenerRef;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public ListenerHandler(Looper looper, MessageListener messageListener) {
        super(looper);
        this.listenerRef = new WeakReference(messageListener);
    }

    @Override
    public void handleMessage(Message message) {
        MessageListener messageListener = (MessageListener) this.listenerRef.get();
        // Once the listener has been collected, messages are dropped without error.
        if (messageListener == null || message == null) {
            return;
        }
        messageListener.onMessage(message);
    }
}
