// Stand-in for media3's media period queue update dispatch: listener gets the period queue and the
// reading period.
package media.playback;

import java.util.List;

import mediasource.MediaSource;

public final class PeriodEventDispatcher {

    public interface Listener {
        void onPeriodUpdated(List<MediaSource.PeriodId> queue, MediaSource.PeriodId readingPeriodId);
    }

    public final Listener listener;

    public PeriodEventDispatcher(Listener listener) {
        this.listener = listener;
    }
}
