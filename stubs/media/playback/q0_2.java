// Stand-in for media3's ExoPlayerImplInternal, run on the player's looper: message 17 takes the
// playlist, 0 opens (prepares) its sources, 6 closes them (stop), 7 closes them and marks the
// player released (U). a is its MediaSourceListUpdateMessage.
package media.playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.Timeline;

public final class q0_2 implements Handler.Callback {

    public static final class a {
        public final List<m1_2.c_2> holders;
        public final u1.ShuffleOrder shuffleOrder;
        public final int windowIndex;
        public final long positionUs;

        public a(List<m1_2.c_2> holders, u1.ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
            this.holders = holders;
            this.shuffleOrder = shuffleOrder;
            this.windowIndex = windowIndex;
            this.positionUs = positionUs;
        }
    }

    public final k1.HandlerWrapper C;
    public final Looper E;
    /** Release timeout in milliseconds. */
    public final long Q;
    public boolean U;
    private final PlayerImpl player;
    private List<m1_2.c_2> holders = Collections.emptyList();

    q0_2(PlayerImpl player, Looper looper, long releaseTimeoutMs) {
        this.player = player;
        E = looper;
        Q = releaseTimeoutMs;
        C = new k1.HandlerWrapper(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (U) return true;
        switch (msg.what) {
            case 17:
                holders = ((a) msg.obj).holders;
                break;
            case 0:
                prepare();
                break;
            case 6:
                for (m1_2.c_2 holder : holders) holder.a.release();
                break;
            case 7:
                for (m1_2.c_2 holder : holders) holder.a.release();
                holders = Collections.emptyList();
                synchronized (this) {
                    U = true;
                    notifyAll();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void prepare() {
        List<Timeline> timelines = new ArrayList<>();
        try {
            for (m1_2.c_2 holder : holders) {
                holder.a.prepare();
                timelines.add(holder.a.o);
            }
            player.i.a.post(() -> player.onPrepared(timelines));
        } catch (IOException | RuntimeException e) {
            for (m1_2.c_2 holder : holders) holder.a.release();
            // 2005 ERROR_CODE_IO_FILE_NOT_FOUND, 2000 ERROR_CODE_IO_UNSPECIFIED
            l_2 error = new l_2("Source error", e, e instanceof FileNotFoundException ? 2005 : 2000);
            player.i.a.post(() -> player.onError(error));
        }
    }

    /**
     * waitUninterruptibly for the condition, up to timeoutMs. On the looper's own thread a queued
     * release runs here at once, since no other thread would run it.
     */
    public synchronized void g0(BooleanSupplier condition, long timeoutMs) {
        if (Looper.myLooper() == E && C.a.hasMessages(7)) {
            C.a.removeMessages(7);
            handleMessage(C.a.obtainMessage(7));
        }
        if (!condition.getAsBoolean()) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
