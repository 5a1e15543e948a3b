// Stand-in for Kotlin's ContinuationInterceptor; a.v is its context key.
package cc;

import kotlin.coroutines.ContinuationInterceptor;

public interface e_2 {
    final class a {
        public static final ContinuationInterceptor.Key v = ContinuationInterceptor.Key;

        private a() {
        }
    }
}
