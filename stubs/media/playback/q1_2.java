// Stand-in for media3's PlaylistTimeline: the windows of every playlist entry, in playlist order
// (the stand-in does not shuffle). A is the window count.
package media.playback;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

import common.Timeline;

public final class q1_2 extends Timeline {
    public final int A;
    private final ArrayList<Timeline> children = new ArrayList<>();
    private final ArrayList<Integer> childWindows = new ArrayList<>();
    private final ArrayList<Object> uids = new ArrayList<>();

    public q1_2(Collection<l0_2.d_2> entries, u1.ShuffleOrder shuffleOrder) {
        for (l0_2.d_2 entry : entries) {
            for (int i = 0; i < entry.timeline.windowCount(); i++) {
                children.add(entry.timeline);
                childWindows.add(i);
                uids.add(Pair.create(entry.uid, entry.timeline.uid(i)));
            }
        }
        A = uids.size();
    }

    @Override
    public int windowCount() {
        return A;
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
