// Stand-in for media3's CueGroup: the cues shown from a presentation time.
package text;

import java.util.List;

public class CueGroup {
    public final List<?> cues;
    public final long presentationTimeUs;

    public CueGroup(List<?> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
