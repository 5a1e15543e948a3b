// Stand-in for Kotlin's ResultKt: j is createFailure.
package c5;

import kotlin.ResultKt;

public final class d_2 {
    private d_2() {
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
