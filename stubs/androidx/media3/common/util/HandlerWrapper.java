// Stand-in for media3's HandlerWrapper: a Handler on the player's looper.
package androidx.media3.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HandlerWrapper {

    public static final class Msg {
        private final Message message;

        Msg(Message message) {
            this.message = message;
        }

        public void sendToTarget() {
            message.sendToTarget();
        }
    }

    public final Handler handler;

    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        handler = new Handler(looper, callback);
    }

    public Msg obtainMessage(int what, Object obj) {
        return new Msg(handler.obtainMessage(what, obj));
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    /**
     * Unlike media3's, this takes no token and always clears every callback and message.
     */
    public void removeCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null);
    }
}
