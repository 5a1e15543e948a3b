// Stand-in for media3's PlaylistTimeline: the windows of every playlist entry, in playlist order
// (the stand-in does not shuffle).
package media.playback;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

import common.Timeline;

public final class PlaylistTimeline extends Timeline {
    public final int windowCount;
    private final ArrayList<Timeline> children = new ArrayList<>();
    private final ArrayList<Integer> childWindows = new ArrayList<>();
    private final ArrayList<Object> uids = new ArrayList<>();

    /**
     * The shuffleOrder argument is ignored here, so windows stay in playlist order; media3's
     * PlaylistTimeline uses it for shuffled window navigation.
     */
    public PlaylistTimeline(Collection<PlayerImpl.MediaSourceHolderSnapshot> entries, androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder) {
        for (PlayerImpl.MediaSourceHolderSnapshot entry : entries) {
            for (int i = 0; i < entry.timeline.windowCount(); i++) {
                children.add(entry.timeline);
                childWindows.add(i);
                uids.add(Pair.create(entry.uid, entry.timeline.uid(i)));
            }
        }
        windowCount = uids.size();
    }

    @Override
    public int windowCount() {
        return windowCount;
    }

    @Override
    public Object uid(int windowIndex) {
        return uids.get(windowIndex);
    }

    @Override
    public long durationUs(int windowIndex) {
        return children.get(windowIndex).durationUs(childWindows.get(windowIndex));
    }
}
