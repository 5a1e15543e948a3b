// Stand-in for Guava's ImmutableList of video track infos (a collect.ImmutableSequence).
package internal;

public final class TrackInfoList extends collect.ImmutableSequence<VideoTrackInfo> {
    TrackInfoList(Object[] items) {
        super(items);
    }
}
