// Stand-in for media3's CueGroup under its short name (one class with text.CueGroup); w is EMPTY_TIME_ZERO.
package j1;

import java.util.List;

public final class b_2 extends text.CueGroup {
    public static final b_2 w = new b_2(y9.c0_2.z);

    public b_2(List<?> cues) {
        super(cues, 0L);
    }
}
