// Stand-in for media3's ExoPlayerImplInternal, run on the player's looper: message 17 takes the
// playlist, 0 opens (prepares) its sources, 6 closes them (stop), 7 closes them and marks the
// player released.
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

public final class ExoPlayerImplInternal implements Handler.Callback {

    public static final class MediaSourceListUpdateMessage {
        public final List<MediaSourceList.MediaSourceHolder> holders;
        public final androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder;
        public final int windowIndex;
        public final long positionUs;

        public MediaSourceListUpdateMessage(List<MediaSourceList.MediaSourceHolder> holders, androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
            this.holders = holders;
            this.shuffleOrder = shuffleOrder;
            this.windowIndex = windowIndex;
            this.positionUs = positionUs;
        }
    }

    public final androidx.media3.common.util.HandlerWrapper handler;
    public final Looper playbackLooper;
    /** Release timeout in milliseconds. */
    public final long releaseTimeoutMs;
    public boolean released;
    private final PlayerImpl player;
    private List<MediaSourceList.MediaSourceHolder> holders = Collections.emptyList();

    ExoPlayerImplInternal(PlayerImpl player, Looper looper, long releaseTimeoutMs) {
        this.player = player;
        playbackLooper = looper;
        this.releaseTimeoutMs = releaseTimeoutMs;
        handler = new androidx.media3.common.util.HandlerWrapper(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (released) return true;
        switch (msg.what) {
            case 17:
                holders = ((MediaSourceListUpdateMessage) msg.obj).holders;
                break;
            case 0:
                prepare();
                break;
            case 6:
                for (MediaSourceList.MediaSourceHolder holder : holders) holder.mediaSource.release();
                break;
            case 7:
                for (MediaSourceList.MediaSourceHolder holder : holders) holder.mediaSource.release();
                holders = Collections.emptyList();
                synchronized (this) {
                    released = true;
                    notifyAll();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Prepares every source synchronously on this looper and reports once, whereas media3 prepares
     * sources asynchronously and reports each timeline as it arrives.
     */
    private void prepare() {
        List<Timeline> timelines = new ArrayList<>();
        try {
            for (MediaSourceList.MediaSourceHolder holder : holders) {
                holder.mediaSource.prepare();
                timelines.add(holder.mediaSource.timeline);
            }
            player.playbackInfoUpdateHandler.handler.post(() -> player.onPrepared(timelines));
        } catch (IOException | RuntimeException e) {
            for (MediaSourceList.MediaSourceHolder holder : holders) holder.mediaSource.release();
            // 2005 ERROR_CODE_IO_FILE_NOT_FOUND, 2000 ERROR_CODE_IO_UNSPECIFIED
            ExoPlaybackException error = new ExoPlaybackException("Source error", e, e instanceof FileNotFoundException ? 2005 : 2000);
            player.playbackInfoUpdateHandler.handler.post(() -> player.onError(error));
        }
    }

    /**
     * Waits for the condition, up to timeoutMs. On the looper's own thread a queued
     * release runs here at once, since no other thread would run it.
     */
    public synchronized void waitUninterruptibly(BooleanSupplier condition, long timeoutMs) {
        if (Looper.myLooper() == playbackLooper && handler.handler.hasMessages(7)) {
            handler.handler.removeMessages(7);
            handleMessage(handler.handler.obtainMessage(7));
        }
        // Waits once, so an early wakeup or an interrupt returns before the timeout; media3 loops
        // until the condition holds or the time is spent, and keeps waiting through interrupts.
        if (!condition.getAsBoolean()) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
