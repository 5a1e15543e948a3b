// Stand-in for Kotlin's Continuation: e is resumeWith (a value or a c5.d_2.j failure).
package cc;

import kotlin.coroutines.Continuation;

public interface d_2 {
    void e(Object result);

    f_2 getContext();

    /** The real continuation behind this one, or null. */
    default Continuation<?> d() {
        return null;
    }

    /** Wraps a real continuation. */
    static d_2 c(Continuation<Object> k) {
        return new d_2() {
            @Override
            public void e(Object result) {
                k.resumeWith(result);
            }

            @Override
            public f_2 getContext() {
                return f_2.c(k.getContext());
            }

            @Override
            public Continuation<?> d() {
                return k;
            }
        };
    }
}
