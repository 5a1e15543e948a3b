// Stand-in for media3's ExoTrackSelection (the engine stand-in selects no tracks).
package selection;

public interface TrackSelection {
}
