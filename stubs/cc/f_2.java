// Stand-in for Kotlin's CoroutineContext: b() is the real context it stands for.
package cc;

import kotlin.coroutines.CoroutineContext;

public interface f_2 {
    CoroutineContext b();

    /** get: the element under the key, or null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Object a(CoroutineContext.Key<?> key) {
        return b().get((CoroutineContext.Key) key);
    }

    /** plus */
    default f_2 a0(f_2 other) {
        return c(b().plus(other.b()));
    }

    static f_2 c(CoroutineContext context) {
        return () -> context;
    }
}
