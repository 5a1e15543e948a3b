// Stand-in for the measurement flag list (a_4).
package e8;

import java.util.Collections;
import java.util.List;

public final class u2_2 {
    public static final List<Object> a_4 = Collections.singletonList(a8.pa_2.w);

    private u2_2() {
    }
}
