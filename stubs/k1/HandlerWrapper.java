// Stand-in for media3's HandlerWrapper: a Handler on the player's looper.
package k1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HandlerWrapper {

    public static final class Msg {
        private final Message message;

        Msg(Message message) {
            this.message = message;
        }

        /** sendToTarget. */
        public void a() {
            message.sendToTarget();
        }
    }

    public final Handler a;

    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        a = new Handler(looper, callback);
    }

    /** obtainMessage(what, obj). */
    public Msg j(int what, Object obj) {
        return new Msg(a.obtainMessage(what, obj));
    }

    /** sendEmptyMessage. */
    public boolean h(int what) {
        return a.sendEmptyMessage(what);
    }

    /** removeCallbacksAndMessages(null). */
    public void f() {
        a.removeCallbacksAndMessages(null);
    }
}
