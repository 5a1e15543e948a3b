// Stand-in for kotlinx.coroutines' ThreadContextKt: c updates, a restores, a_4 is NO_THREAD_ELEMENTS.
package tc;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class u_2 {
    public static final Object a_4 = ThreadContextKt.NO_THREAD_ELEMENTS;

    private u_2() {
    }

    public static Object c(cc.f_2 context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context.b(), countOrElement);
    }

    public static void a(cc.f_2 context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context.b(), oldState);
    }
}
