// Stand-in for Kotlin's EmptyCoroutineContext.
package cc;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class g_2 implements f_2 {
    public static final g_2 v = new g_2();

    private g_2() {
    }

    @Override
    public CoroutineContext b() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
