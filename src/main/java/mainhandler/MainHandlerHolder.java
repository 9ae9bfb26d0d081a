/*
 * Lazily creates one process-wide holder whose Handler runs on the main looper. The Handler
 * accepts only messages whose what is 0 and whose obj is a MessagePayload, and it checks them
 * while holding lock. getInstance does no locking of its own.
 */
package mainhandler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainHandlerHolder {
    public static MainHandlerHolder instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            // Returning false for any other what lets the Handler fall through to its own
            // handleMessage.
            if (message.what != 0) {
                return false;
            }
            MainHandlerHolder holder = MainHandlerHolder.this;
            // A non-null obj of any other type throws ClassCastException here.
            MessagePayload payload = (MessagePayload) message.obj;
            synchronized (holder.lock) {
                // A message without a payload is rejected.
                if (payload == null || payload == null) {
                    Objects.requireNonNull(payload);
                    throw null;
                }
            }
            return true;
        }
    });

    public static final class MessagePayload {
    }

    public static MainHandlerHolder getInstance() {
        if (instance == null) {
            instance = new MainHandlerHolder();
        }
        return instance;
    }
}
