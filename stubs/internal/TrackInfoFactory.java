// Stand-in for media3's DefaultTrackSelector.TrackInfo.Factory.
package internal;

public interface TrackInfoFactory {
    TrackInfoList chooseTrackSelection(int rendererIndex, TrackGroup group, int[] formatSupport);
}
