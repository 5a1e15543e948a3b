// Stand-in for Guava's ImmutableList.Builder of video track infos (a collect.ImmutableSequence.Builder).
package internal;

public final class ListBuilder extends collect.ImmutableSequence.Builder<VideoTrackInfo> {
    @Override
    public TrackInfoList build() {
        return new TrackInfoList(items.toArray());
    }
}
